package androidx.databinding;

/**
 * DataBindingUtil's static initializer does `new androidx.databinding.DataBinderMapperImpl()`.
 * It hands layouts and BR ids on to the app's mapper, which names the library mappers in its
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new city.foxshare.venus.DataBinderMapperImpl());
  }
}
