package androidx.databinding;

/**
 * What the data binding compiler would generate in the app: DataBindingUtil creates it with
 * {@code new} and asks it for every binding. It hands on to the app's own top-level mapper, which
 * collects the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drarotra.driver.AppDataBinderMapper());
    }
}
