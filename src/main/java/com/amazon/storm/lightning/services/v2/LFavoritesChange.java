/*
 * Holds a pair of shortcut lists, one of entries to add and one of entries to remove, and moves
 * them to and from a Thrift-style wire format as fields 1 and 2. The public read() and write()
 * look up the factory stored under c_2 in the static schemes map and hand the work to the standard
 * scheme. That scheme parses field headers until a type-0 stop byte, fills each list element by
 * element through LShortcut.read, and then validates. Writing validates first, then emits each
 * non-null list as a field header, an inline list header and every element's own write, followed
 * by a stop byte. Java serialization is routed through the same read and write over an h6.a
 * protocol that wraps the object stream.
 */
package com.amazon.storm.lightning.services.v2;

import f6.a;

import h6.b_2;
import h6.e_2;

import i6.c_2;
import i6.d_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

/**
 * Both lists are required: validate() rejects a struct where either is null. Presence is tracked
 * only by non-null, so an empty list counts as set.
 */
public class LFavoritesChange implements a, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct();
    /**
     * Each descriptor carries the field name, wire type 15 (the type read() requires before
     * reading a list header) and the field id. write() passes it to oprot.o ahead of the list
     * header.
     */
    private static final b_2 ADD_LIST_FIELD_DESC = new b_2("addList", (byte) 15, (short) 1);
    private static final b_2 REMOVE_LIST_FIELD_DESC = new b_2("removeList", (byte) 15, (short) 2);
    public List<LShortcut> addList;
    public List<LShortcut> removeList;

    /**
     * Maps a scheme class to its factory; read() and write() on this class look up the entry
     * stored under c_2.
     */
    private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap<>();
    public static final Map<_Fields, g6.a> metaDataMap;

    /**
     * Links the wire ids 1 and 2 to field names, for generic access through setFieldValue,
     * getFieldValue and isSet.
     */
    public enum _Fields implements f6.d_2 {
        ADD_LIST((short) 1, "addList"),
        REMOVE_LIST((short) 2, "removeList");


        /**
         * Filled once from every constant in the static block below, so findByName returns null
         * for any name other than "addList" or "removeList".
         */
        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        static {
            byName = new HashMap();
            Iterator iter = EnumSet.allOf(_Fields.class).iterator();

            while(iter.hasNext()) {
                _Fields field = (_Fields)iter.next();
                byName.put(field.getFieldName(), field);
            }

        }

        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        /**
         * Unknown ids give null rather than an exception, e.g. fieldId 3 returns null; fieldForId
         * relies on this behaviour.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ADD_LIST;
                case 2:
                    return REMOVE_LIST;
                default:
                    return null;
            }
        }

        /**
         * Turns the null from findByThriftId into an error, e.g. fieldId 7 throws "Field 7 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static class LFavoritesChangeStandardScheme extends c_2 {
        private LFavoritesChangeStandardScheme() {
        }

        /**
         * The fields may arrive in any order; the loop keeps reading headers until one has type 0.
         * Then it calls k() and validate(), so a message that lacks either list fails only after
         * the whole struct has been consumed.
         */
        public void read(h6.d_2 iprot, LFavoritesChange struct) throws f6.c_2 {
            iprot.j();

            while(true) {
                b_2 schemeField = iprot.e();
                if (schemeField.b == 0) {
                    iprot.k();
                    struct.validate();
                    return;
                }
                // listHeader.b is the element count; it presizes the new list and bounds the loop.
                h6.c_2 listHeader;
                // Dispatches on the field id in schemeField.c. An unknown id, or a known id with a
                // type other than 15, goes to d_2.x with the wire type, and the loop then carries
                // on with the next header.
                switch(schemeField.c) {
                    case 1:
                        if (schemeField.b == 15) {
                            listHeader = iprot.h();
                            // A repeated field id replaces the earlier list rather than appending
                            // to it.
                            struct.addList = new ArrayList(listHeader.b);

                            for(int i = 0; i < listHeader.b; ++i) {
                                LShortcut element = new LShortcut();
                                element.read(iprot);
                                struct.addList.add(element);
                            }

                            // Passing true has no effect, because the non-null list already marks
                            // the field as set.
                            struct.setAddListIsSet(true);
                        } else {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 15) {
                            listHeader = iprot.h();
                            struct.removeList = new ArrayList(listHeader.b);

                            for(int i = 0; i < listHeader.b; ++i) {
                                LShortcut element = new LShortcut();
                                element.read(iprot);
                                struct.removeList.add(element);
                            }

                            struct.setRemoveListIsSet(true);
                        } else {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                        }
                        break;
                    default:
                        com.bumptech.glide.d_2.x(iprot, schemeField.b);
                }
            }
        }

        /**
         * validate() runs before any byte is written, so a struct with a null list throws e_2
         * without emitting a partial header.
         */
        public void write(h6.d_2 oprot, LFavoritesChange struct) throws f6.c_2 {
            struct.validate();
            oprot.s();
            // List headers are written inline: element type STRUCT (12), size in the high nibble or as a varint above 14
            byte[] compactTypes = h6.a.k;
            if (struct.addList != null) {
                oprot.o(LFavoritesChange.ADD_LIST_FIELD_DESC);
                int size = struct.addList.size();
                h6.a protocol = (h6.a) oprot;
                // Worked example: a size of 3 fits the high nibble and becomes the single byte (3
                // << 4) OR'd with the element type code. A size of 20 does not fit, so the nibble
                // is set to 0xf and z(20) then writes the real count.
                if (size <= 14) {
                    protocol.x((byte) (size << 4 | compactTypes[12]));
                } else {
                    protocol.x((byte) (compactTypes[12] | 0xf0));
                    protocol.z(size);
                }

                // Each element writes itself to the same oprot, so its bytes follow straight after
                // this list header.
                for (LShortcut element : struct.addList) {
                    element.write(oprot);
                }
            }

            if (struct.removeList != null) {
                oprot.o(LFavoritesChange.REMOVE_LIST_FIELD_DESC);
                int size = struct.removeList.size();
                h6.a protocol = (h6.a) oprot;
                if (size <= 14) {
                    protocol.x((byte) (size << 4 | compactTypes[12]));
                } else {
                    protocol.x((byte) (compactTypes[12] | 0xf0));
                    protocol.z(size);
                }

                for (LShortcut element : struct.removeList) {
                    element.write(oprot);
                }
            }

            // field stop
            ((h6.a) oprot).x((byte) 0);
            // Closes the struct opened by s(), after the stop byte that read() waits for.
            oprot.t();
        }

        /**
         * These overrides narrow the generic struct type by casting; a struct of any other class
         * fails with ClassCastException.
         */
        @Override
        public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
            read(iprot, (LFavoritesChange) struct);
        }

        @Override
        public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
            write(oprot, (LFavoritesChange) struct);
        }
    }

    /**
     * Returns a fresh scheme on each call; the scheme keeps no state between calls.
     */
    public static class LFavoritesChangeStandardSchemeFactory implements i6.b_2 {
        private LFavoritesChangeStandardSchemeFactory() {
        }

        public LFavoritesChangeStandardScheme getScheme() {
            return new LFavoritesChangeStandardScheme();
        }
    }

    public static class LFavoritesChangeTupleScheme extends d_2 {
        private LFavoritesChangeTupleScheme() {
        }

        public void read(h6.d_2 prot, LFavoritesChange struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            throw null;
        }

        public void write(h6.d_2 prot, LFavoritesChange struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            struct.addList.size();
            throw null;
        }

        @Override
        public void read(h6.d_2 prot, a struct) throws f6.c_2 {
            read(prot, (LFavoritesChange) struct);
        }

        @Override
        public void write(h6.d_2 prot, a struct) throws f6.c_2 {
            write(prot, (LFavoritesChange) struct);
        }
    }

    /**
     * Registered under d_2 in the static block, but read() and write() on this class look up only
     * c_2.
     */
    public static class LFavoritesChangeTupleSchemeFactory implements i6.b_2 {
        private LFavoritesChangeTupleSchemeFactory() {
        }

        public LFavoritesChangeTupleScheme getScheme() {
            return new LFavoritesChangeTupleScheme();
        }
    }

    /**
     * Leaves both lists null, so the object fails validate() until both lists are supplied.
     */
    public LFavoritesChange() {
    }

    /**
     * Stores the given list references as they are, so later changes to the caller's lists show up
     * here.
     */
    public LFavoritesChange(List<LShortcut> addList, List<LShortcut> removeList) {
        this();
        this.addList = addList;
        this.removeList = removeList;
    }

    /**
     * Builds new lists and copies each element with LShortcut's copy constructor, so the copy
     * shares no list or element with other. A list that is unset in other stays null here. The
     * local variable is reused for the second list.
     */
    public LFavoritesChange(LFavoritesChange other) {
        List<LShortcut> __this__addList;
        if (other.isSetAddList()) {
            __this__addList = new ArrayList();
            for (LShortcut other_element : other.addList) {
                __this__addList.add(new LShortcut(other_element));
            }
            this.addList = __this__addList;
        }
        if (other.isSetRemoveList()) {
            __this__addList = new ArrayList();
            for (LShortcut other_element : other.removeList) {
                __this__addList.add(new LShortcut(other_element));
            }
            this.removeList = __this__addList;
        }
    }

    public LFavoritesChange deepCopy() {
        return new LFavoritesChange(this);
    }

    /**
     * Returns the object to the state of the no-arg constructor; it must be refilled before it
     * will pass validate().
     */
    public void clear() {
        this.addList = null;
        this.removeList = null;
    }

    /**
     * Creates the list on first use, so calling this on an unset field makes it set.
     */
    public void addToAddList(LShortcut elem) {
        if (this.addList == null) {
            this.addList = new ArrayList();
        }
        this.addList.add(elem);
    }

    public List<LShortcut> getAddList() {
        return this.addList;
    }

    /**
     * Returns null for an unset list, whereas getAddListSize returns 0, which cannot tell an unset
     * list from an empty one.
     */
    public Iterator<LShortcut> getAddListIterator() {
        return this.addList == null ? null : this.addList.iterator();
    }

    public int getAddListSize() {
        return this.addList == null ? 0 : this.addList.size();
    }

    /**
     * Returns this so that calls can be chained; passing null is the same as unsetAddList().
     */
    public LFavoritesChange setAddList(List<LShortcut> addList) {
        this.addList = addList;
        return this;
    }

    public void unsetAddList() {
        this.addList = null;
    }

    public boolean isSetAddList() {
        return this.addList != null;
    }

    /**
     * Only false has an effect, clearing the list; true cannot create a list, so it leaves the
     * field as it was.
     */
    public void setAddListIsSet(boolean value) {
        if (!value) {
            this.addList = null;
        }
    }

    public void addToRemoveList(LShortcut elem) {
        if (this.removeList == null) {
            this.removeList = new ArrayList();
        }
        this.removeList.add(elem);
    }

    public List<LShortcut> getRemoveList() {
        return this.removeList;
    }

    public Iterator<LShortcut> getRemoveListIterator() {
        return this.removeList == null ? null : this.removeList.iterator();
    }

    public int getRemoveListSize() {
        return this.removeList == null ? 0 : this.removeList.size();
    }

    public LFavoritesChange setRemoveList(List<LShortcut> removeList) {
        this.removeList = removeList;
        return this;
    }

    public void unsetRemoveList() {
        this.removeList = null;
    }

    public boolean isSetRemoveList() {
        return this.removeList != null;
    }

    /**
     * Mirrors setAddListIsSet: false clears removeList and true changes nothing.
     */
    public void setRemoveListIsSet(boolean value) {
        if (!value) {
            this.removeList = null;
        }
    }

    /**
     * A null value unsets the field; any other value is cast to a raw List without checking its
     * element type.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ADD_LIST:
                if (value == null) {
                    this.unsetAddList();
                } else {
                    this.setAddList((List)value);
                }
                break;
            case REMOVE_LIST:
                if (value == null) {
                    this.unsetRemoveList();
                } else {
                    this.setRemoveList((List)value);
                }
        }

    }

    public void setFieldValue(f6.d_2 field, Object value) {
        setFieldValue((_Fields) field, value);
    }

    /**
     * Returns the list itself, not a copy, or null when the field is unset.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ADD_LIST:
                return this.getAddList();
            case REMOVE_LIST:
                return this.getRemoveList();
            default:
                throw new IllegalStateException();
        }
    }

    public Object getFieldValue(f6.d_2 field) {
        return getFieldValue((_Fields) field);
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch runs.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ADD_LIST:
                    return this.isSetAddList();
                case REMOVE_LIST:
                    return this.isSetRemoveList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean isSet(f6.d_2 field) {
        return isSet((_Fields) field);
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof LFavoritesChange ? this.equals((LFavoritesChange)that) : false;
        }
    }

    /**
     * Two lists match when both are absent, or when both are present and List.equals holds element
     * by element. For example, an empty addList and a null addList do not match.
     */
    public boolean equals(LFavoritesChange that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_addList = this.isSetAddList();
            boolean that_present_addList = that.isSetAddList();
            if (!this_present_addList && !that_present_addList || this_present_addList && that_present_addList && this.addList.equals(that.addList)) {
                boolean this_present_removeList = this.isSetRemoveList();
                boolean that_present_removeList = that.isSetRemoveList();
                return !this_present_removeList && !that_present_removeList || this_present_removeList && that_present_removeList && this.removeList.equals(that.removeList);
            } else {
                return false;
            }
        }
    }

    public int compareTo(Object other) {
        return compareTo((LFavoritesChange) other);
    }

    /**
     * Orders first by class name, then by whether addList is present (unset sorts before set,
     * because false is less than true), then by addList contents through TBaseHelper, and then by
     * the same two steps for removeList.
     */
    public int compareTo(LFavoritesChange other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetAddList()).compareTo(other.isSetAddList());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetAddList()) {
                    lastComparison = TBaseHelper.compareTo(this.addList, other.addList);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetRemoveList()).compareTo(other.isSetRemoveList());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetRemoveList()) {
                        lastComparison = TBaseHelper.compareTo(this.removeList, other.removeList);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }


    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints "null" for an unset list and otherwise each list's own toString; validate()
        // embeds this text in its error message.
        StringBuilder builder = new StringBuilder("LFavoritesChange(addList:");
        if (this.addList == null) {
            builder.append("null");
        } else {
            builder.append(this.addList);
        }
        builder.append(", ");
        builder.append("removeList:");
        if (this.removeList == null) {
            builder.append("null");
        } else {
            builder.append(this.removeList);
        }
        return builder.append(")").toString();
    }

    /**
     * Both checks run before any write and after every read, so a struct missing either list never
     * leaves or enters through the standard scheme.
     */
    public void validate() throws f6.c_2 {
        if (this.addList == null) {
            throw new e_2("Required field 'addList' was not present! Struct: " + toString());
        }
        if (this.removeList == null) {
            throw new e_2("Required field 'removeList' was not present! Struct: " + toString());
        }
    }

    /**
     * Returns null for ids other than 1 and 2, and does not throw.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to a new standard scheme obtained from the factory stored under c_2.
     */
    public void read(h6.d_2 iprot) throws f6.c_2 {
        ((i6.b_2)schemes.get(c_2.class)).getScheme().read(iprot, this);
    }

    public void write(h6.d_2 oprot) throws f6.c_2 {
        ((i6.b_2)schemes.get(c_2.class)).getScheme().write(oprot, this);
    }

    /**
     * Java serialization writes the Thrift encoding, via an h6.a protocol over a j6.a wrapper
     * around the stream, instead of the default field dump. Protocol errors are rethrown as
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new h6.a(new j6.a(out)));
        } catch (f6.c_2 e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization fills the fields through read(), so it runs the same validation as a wire
     * read and fails with IOException if either list is missing.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new h6.a(new j6.a(in)));
        } catch (f6.c_2 e) {
            throw new IOException(e);
        }
    }

    static {
        // The factories must be stored before any read() or write() call, because those calls
        // fetch them from this map.
        schemes.put(c_2.class, new LFavoritesChangeStandardSchemeFactory());
        schemes.put(d_2.class, new LFavoritesChangeTupleSchemeFactory());
        // Each field gets an empty g6.a entry; the map is made unmodifiable and then registered
        // for this class through g6.a.a.
        Map<_Fields, g6.a> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.ADD_LIST, new g6.a());
        tmpMap.put(_Fields.REMOVE_LIST, new g6.a());
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        g6.a.a(LFavoritesChange.class, metaDataMap);
    }
}
