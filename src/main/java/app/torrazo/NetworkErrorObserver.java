/*
 * Shows a short network-error toast through the application-wide context whenever the observed
 * flag is true; a single shared instance serves every subscriber.
 */
package app.torrazo;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.themecreator.TorraZoSaveActivity;

import core.ContextProvider;

public final class NetworkErrorObserver implements Observer<Boolean> {
    public static final NetworkErrorObserver INSTANCE = new NetworkErrorObserver();

    @Override
    public final void onChanged(Boolean dataError) {
        int requestCode = TorraZoSaveActivity.DEFAULT_REQUEST_CODE;
        // A null value would throw a NullPointerException when it is unboxed here; false does
        // nothing.
        if (dataError.booleanValue()) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(ContextProvider.getInstance().getContext(), R.string.connection_error_network, 0).show();
        }
    }
}
