/*
 * Marks a field with one int value, kept at runtime so reflection can read it.
 */
package com.drarotra.driver.actvitys.choosecity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldResId {
    int value();
}
