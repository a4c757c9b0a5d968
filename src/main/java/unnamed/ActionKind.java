/*
 * Lists the dialogs the xgoogle screen can raise; the ordinals index AppStrings' action arrays and
 * pick confirm branches, so inserting or reordering constants shifts every later index.
 */
package unnamed;

/**
 * The dialog the xgoogle screen shows. MainActivity.confirmAction picks its branch by ordinal, so
 * the order of the constants is fixed: 2 installs the companion, 5 hides the icon, 6 grants the
 * missing scopes, 7 opens the latest release, 8 and 9 update or repair the companion and 11
 * installs the restore app. The others only inform.
 */
public enum ActionKind {
    NONE,
    ERROR,
    COMPANION_OFFER,
    COMPANION_DISABLED,
    INSTALL_DONE,
    HIDE_ICON,
    SCOPE_GRANT,
    APP_UPDATE,
    COMPANION_UPDATE,
    COMPANION_REPAIR,
    SYSTEM_SCOPE,
    RESTORE_INSTALL
}
