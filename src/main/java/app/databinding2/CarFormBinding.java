/*
 * Holds the views of the goods detail layout as public final fields, so code can reach them
 * without calling findViewById. A subclass finds the views and passes them to the constructor in a
 * fixed order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * Goods detail views. Parameters run in the order of the layout ids (banner, car_authentication
 * ... recycler); the subclass passes its slots in that order.
 */
public abstract class CarFormBinding extends ViewDataBinding {
  public final Banner banner;
  public final TextView authentication;
  public final TextView batteryCapacity;
  public final TextView batteryType;
  public final TextView voltage;
  public final TextView brand;
  public final TextView fold;
  public final TextView endurance;
  public final TextView model;
  public final TextView price;
  public final TextView title;
  public final TextView pedal;
  public final TextView maxSpeed;
  public final TextView shopName;
  public final TextView address;
  public final TextView licenseRequired;
  public final TextView insuranceRequired;
  public final TextView plateRequired;
  public final RecyclerView recycler;

  /**
   * Eighteen of the nineteen view arguments are TextViews. Passing two of them in the wrong order
   * still compiles, but then the wrong view gets the text, so keep the order of the arguments and
   * the fields the same.
   */
  protected CarFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
      TextView authentication, TextView batteryCapacity, TextView batteryType, TextView voltage,
      TextView brand, TextView fold, TextView endurance, TextView model, TextView price,
      TextView title, TextView pedal, TextView maxSpeed, TextView shopName, TextView address,
      TextView licenseRequired, TextView insuranceRequired, TextView plateRequired,
      RecyclerView recycler) {
    // The binding component, the root view and the local field count go to ViewDataBinding without
    // change. The views are stored after that, each in its own field, and none of them can be
    // changed later.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.authentication = authentication;
    this.batteryCapacity = batteryCapacity;
    this.batteryType = batteryType;
    this.voltage = voltage;
    this.brand = brand;
    this.fold = fold;
    this.endurance = endurance;
    this.model = model;
    this.price = price;
    this.title = title;
    this.pedal = pedal;
    this.maxSpeed = maxSpeed;
    this.shopName = shopName;
    this.address = address;
    this.licenseRequired = licenseRequired;
    this.insuranceRequired = insuranceRequired;
    this.plateRequired = plateRequired;
    this.recycler = recycler;
  }
}
