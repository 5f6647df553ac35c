package androidx.databinding;

/**
 * The mapper the data binding compiler would generate; DataBindingUtil creates it when it loads.
 * It serves the app's layouts through the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sk.zallarix.simplenotesreminder.DataBinderMapperImpl());
  }
}
