// Stands in for the interface the data-binding compiler generates into each app: it lists the
// instance binding adapters of the app. The app declares none, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
