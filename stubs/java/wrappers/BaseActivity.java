// Stand-in for the support library's compat activity: the delegate and activity-result launchers.
package wrappers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

import contracts.ResultContract;

/**
 * Routes activity results to callbacks by registration index; unlike androidx's ComponentActivity,
 * registering after start throws nothing here, and request codes aren't random.
 */
public class BaseActivity extends Activity {
    private DelegateImpl delegate;
    private final List<ActivityResultCallback> callbacks = new ArrayList<>();
    private final List<ResultContract> contracts = new ArrayList<>();

    public DelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new DelegateImpl(this);
        }
        return delegate;
    }

    // Each registration gets its own request code: its index.
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ResultContract contract) {
        int requestCode = callbacks.size();
        callbacks.add(callback);
        contracts.add(contract);
        return input -> startActivityForResult(contract.createIntent(this, input), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < callbacks.size()) {
            callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
