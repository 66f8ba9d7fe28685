package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by name. It hands every layout on to the app's own
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavaren.praiselive.DataBinderMapperImpl());
  }
}
