// Stand-in for the class the data-binding compiler generates into an app (no such compiler runs
// in this build). DataBindingUtil of the real runtime creates it by this name; it merges the
// app's mapper, which maps every layout to its binding, with the mappers that one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solmeno.id3.ui.DataBinderMapperImpl());
    }
}
