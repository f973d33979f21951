package permission;

import java.util.List;

/** The answer to a Permissions request: all is true when every permission asked for was granted. */
public interface PermissionCallback {
    /**
     * Called together with onDenied when only some of the permissions were granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user asked not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
