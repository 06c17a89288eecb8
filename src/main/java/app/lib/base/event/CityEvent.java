package app.lib.base.event;

/**
 * Posted sticky by LocationService with the city of the latest fix.
 */
public class CityEvent {
    public String city;

    public CityEvent(String city) {
        this.city = city;
    }
}
