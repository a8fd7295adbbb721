// Stand-in for the DataBindingComponent interface that the data-binding compiler writes for each app (no generator runs here): this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
