/*
 * Wraps one string set at construction and exposes it read-only.
 */
package app.holder;

public class ValueHolder {
    private String value;

    public ValueHolder(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
