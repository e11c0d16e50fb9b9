// Stands in for the mapper the data-binding compiler generates into each app: DataBindingUtil
// creates this class and asks it for binding classes. It merges the app's own mapper (which in
// turn brings in the library's base-adapters mapper).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sollera.android.DataBinderMapperImpl());
    }
}
