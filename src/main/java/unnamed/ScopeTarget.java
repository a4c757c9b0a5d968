/*
 * invoke builds one shell command for its kind and runs it as root with a limit argument of 20. A
 * failing command throws, and ScopeGrantTask reports that after the value is already saved.
 */
package unnamed;

/**
 * What a saved feature also changes on a supported (HyperOS) device, through a root shell. Kind 7,
 * wallet: points the double press of the power key at the wallet, remembering the previous action,
 * or restores it. Kind 8, navigation: records the choice in the installed companion module's
 * folder, as the companion install does.
 */
public final class ScopeTarget {
    public final int kind;

    public ScopeTarget(int kind) {
        this.kind = kind;
    }

    public void invoke(boolean enable) throws Exception {
        String command;
        switch (this.kind) {
            case 7:
                // Enabling stores the current action in a file unless it already is the wallet, so
                // enabling twice keeps the earlier saved action. Disabling restores the stored
                // action, or none when the file is missing, empty or holds "null", and then
                // deletes the file.
                command = enable
                        ? "cur=$(settings get system double_click_power_key); [ \"$cur\" = launch_QAW_wallet ] || echo \"$cur\" > /data/adb/xgoogle_double_click_power_key; settings put system double_click_power_key launch_QAW_wallet"
                        : "prev=$(cat /data/adb/xgoogle_double_click_power_key 2>/dev/null); [ -n \"$prev\" ] && [ \"$prev\" != null ] || prev=none; settings put system double_click_power_key \"$prev\"; rm -f /data/adb/xgoogle_double_click_power_key";
                break;
            // Every kind other than 7 lands here. Enabling removes the navigation_disabled marker
            // and disabling creates it, the reverse of the switch.
            default:
                command = (enable ? "rm -f " : "touch ") + ScopeActionTask.MODULE_DIR + "/navigation_disabled";
                break;
        }
        CompanionModuleUtils.runRootCommand(command, 20);
    }
}
