/*
 * load fetches url through Remote on the calling thread and parses it into json as a JSONObject.
 * It then posts a SuccessTask to the main thread, or a FailureTask on any exception.
 */
package mediasource;

import api.Callback;
import api.FailureTask;
import api.SuccessTask;

import com.fongmi.android.tv.App;

import net.Remote;

import org.json.JSONObject;

public class SourceLoader {
    public String url;
    public JSONObject json;

    public void load(Callback callback) {
        try {
            json = new JSONObject(Remote.fetch(url));
            App.post(new SuccessTask(callback, 0));
        } catch (Exception e) {
            App.post(new FailureTask(callback, e, 0));
        }
    }
}
