// Stand-in for the class the data-binding compiler generates into an app (no such compiler runs
// in this build). The app declares no instance binding adapters, so the interface has no methods;
// the real runtime (androidx.databinding:databinding-runtime) passes it to every binding.
package androidx.databinding;

public interface DataBindingComponent {
}
