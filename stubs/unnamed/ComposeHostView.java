// Compose stand-in for Compose's ComposeView: a FrameLayout holding a vertical LinearLayout in a
// ScrollView, into which the content lambda is run (through Composer's widget calls). A state read by
// a run that is set later runs the content again, posted to the main looper; a run rebuilds the views.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ComposeHostView extends FrameLayout {
    // The host whose content is running on the main thread, null outside a run.
    public static ComposeHostView running;

    public StateHolder contentState = new StateHolder(null);
    public final LinearLayout column;
    public final Composer composer;
    public boolean scheduled;

    public ComposeHostView(Context context) {
        super(context);
        ScrollView scrollView = new ScrollView(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        // The window draws behind the system bars (SystemBarsImpl), so the host keeps clear of them.
        setFitsSystemWindows(true);
        scrollView.addView(column, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        composer = new Composer(this);
    }

    // The content fills the space it is given, as a screen's content does.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(fill(widthSpec), fill(heightSpec));
    }

    public static int fill(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
    }

    /**
     * The parent is ignored here, while Compose's ComposeView composes its content under the
     * parent composition it is given.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ContentBlock content) {
        contentState.value = content;
        // The content runs at once even when the view is not attached, while Compose's ComposeView
        // composes only once it is attached to a window.
        compose();
    }

    public synchronized void scheduleRun() {
        if (!scheduled) {
            scheduled = true;
            new Handler(Looper.getMainLooper()).post(this::compose);
        }
    }

    public void compose() {
        synchronized (this) {
            scheduled = false;
        }
        ComposeHostView previous = running;
        running = this;
        try {
            composer.begin();
            ContentBlock content = (ContentBlock) contentState.getValue();
            if (content != null) {
                content.invoke(composer, 0);
            }
        } finally {
            running = previous;
        }
        composer.end();
    }
}
