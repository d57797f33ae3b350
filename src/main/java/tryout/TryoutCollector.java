package tryout;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs in the try-out page's scope: hands the view model's rows to the page's list as they come.
 */
public final class TryoutCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public TryoutCollector(TryoutKeyboardActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.getViewModel().items.observe(activity, activity.adapter::setItems);
        return Unit.INSTANCE;
    }
}
