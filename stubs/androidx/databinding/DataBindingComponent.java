// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served. In a real build this interface is generated into the app; it collects the instance
// binding adapters. The app declares none, so it has no members.
package androidx.databinding;

/**
 * The component handed to binding classes for instance binding adapters (none in this app).
 */
public interface DataBindingComponent {
}
