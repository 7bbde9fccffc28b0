package androidx.databinding;

/**
 * DataBindingUtil loads this class by name; the data binding compiler normally writes it. It hands
 * the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.raldarel.android.senukai.DataBinderMapperImpl());
  }
}
