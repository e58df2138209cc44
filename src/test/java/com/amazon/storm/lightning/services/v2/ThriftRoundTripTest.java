package com.amazon.storm.lightning.services.v2;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The Apache-style structs serialize themselves through the R8-named Thrift runtime, which hands
 * on to libthrift's compact protocol; a list of more than 127 takes the two-byte varint header
 * the structs write by hand.
 */
public class ThriftRoundTripTest {
    @Test
    public void structsReadBackWhatTheyWrite() throws Exception {
        List<LShortcut> added = new ArrayList<>();
        for (int i = 0; i < 130; i++) {
            LShortcut shortcut = new LShortcut("id" + i, "name" + i, "uri" + i, i % 2 == 0);
            shortcut.setLastAccessDate(1L << (i % 60));
            shortcut.setVersionCode(i);
            added.add(shortcut);
        }
        List<LShortcut> removed = new ArrayList<>();
        removed.add(new LShortcut("gone", "Gone", "uri", false));
        LFavoritesChange change = new LFavoritesChange(added, removed);
        assertEquals(change, roundTrip(change));

        LApplication app = new LApplication(3, "app", "uri", "App").setLastUpdateTime(1L << 40).setIsInstalled(true);
        List<LApplication> apps = new ArrayList<>();
        apps.add(app);
        assertEquals(new LAppsList(apps), roundTrip(new LAppsList(apps)));
    }

    private static Object roundTrip(Object struct) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(struct);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}
