/*
 * Part of the stand-ins for the cabin platform's services (not a rebuild of them): the record of
 * the calls a stand-in was handed, and the failure a test sets to make every call throw.
 */
package com.solrania.stubs;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class CallRecorder {

    /** Each call, as its method name followed by its arguments. */
    public final List<String> calls = new ArrayList<String>();
    /** When set, every call throws it, as a failed or dead service does. */
    public RemoteException failure;

    public void record(String method, Object... args) throws RemoteException {
        StringBuilder call = new StringBuilder(method);
        for (Object arg : args) {
            call.append(' ').append(arg);
        }
        calls.add(call.toString());
        if (failure != null) {
            throw failure;
        }
    }

    public <T> T answer(T value, String method, Object... args) throws RemoteException {
        record(method, args);
        return value;
    }
}
