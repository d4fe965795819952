// Stand-in for the Corona runtime's CoronaActivity: on create it becomes the current activity,
// makes a runtime and, on the runtime's own thread, tells each runtime listener that it has loaded.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

public class CoronaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		final CoronaRuntime runtime = new CoronaRuntime();
		CoronaEnvironment.runtime = runtime;
		// Only onLoaded is sent. Corona's own activity goes on to run main.lua and send onStarted,
		// but this stub runs no script and sends no other event.
		runtime.handler.post(new Runnable() {
			@Override
			public void run() {
				for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
					listener.onLoaded(runtime);
				}
			}
		});
	}
}
