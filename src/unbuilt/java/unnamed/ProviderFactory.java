/*
 * Firebase Provider that, on each get, calls one of three static methods with the two stored
 * objects: kind 0 goes to ComponentRuntime, kind 1 to DefaultHeartBeatController with a Context
 * and a String, and any other kind to FirebaseApp. Nothing is cached, so every get repeats the
 * call.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ProviderFactory implements Provider {

	public final int kind;

	public final Object first;

	public final Object second;

	public ProviderFactory( int kind, Object first, Object second ) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;

		Object result;

		switch( kind ) {
			case 0:
				result = ComponentRuntime.a( ( ComponentRuntime )first, ( Component )second );
				break;

			case 1:
				result = DefaultHeartBeatController.b( ( Context )first, ( String )second );
				break;

			default:
				result = FirebaseApp.b( ( FirebaseApp )first, ( Context )second );
				break;
		}

		return result;
	}

}
