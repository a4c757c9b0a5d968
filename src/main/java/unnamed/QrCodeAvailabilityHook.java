package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Kind 5, on the QR code scanner tile's isAvailable: available exactly when its controller's camera is. */
public final class QrCodeAvailabilityHook extends MethodHook {
    public final int kind;
    public Method isCameraAvailableMethod;
    public Field controllerField;

    public QrCodeAvailabilityHook(int kind) {
        this.kind = kind;
    }

    @Override
    public void before(HookParam param) throws Throwable {
        Object controller = param.thisObject != null ? controllerField.get(param.thisObject) : null;
        if (controller != null) {
            param.setResult(isCameraAvailableMethod.invoke(controller));
        }
    }
}
