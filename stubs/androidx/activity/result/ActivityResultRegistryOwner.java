// Stand-in for androidx.activity.result (activity 1.2+), which does not fit the served AndroidX set.
package androidx.activity.result;

/**
 * A component that keeps a registry of activity-result launchers. The Facebook login library
 * (LoginManager) asks whether the activity it logs in from is one, to launch its login screen
 * through that registry; the served activity 1.0.0 has no registry, so no activity here is one and
 * the library starts its screen with startActivityForResult, its result coming back through
 * onActivityResult. No member is called on that path.
 */
public interface ActivityResultRegistryOwner {
}
