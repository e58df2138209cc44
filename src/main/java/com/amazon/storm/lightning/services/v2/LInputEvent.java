/*
 * Holds one input event record with five optional fields: a transport flag, a nested key event, a
 * nested control event and two millisecond timestamps. It moves that record through
 * org.apache.thrift-style struct serialization. Presence of the three primitive fields is tracked
 * in a byte bitfield, while each nested event counts as present whenever its reference is
 * non-null. Comparison, equality, toString and the writer all go by that presence rather than by
 * the raw values. Reading and writing use a scheme looked up in a static map, and Java
 * serialization is routed through the same read and write methods.
 */
package com.amazon.storm.lightning.services.v2;

import f6.a;

import h6.b_2;

import i6.c_2;
import i6.d_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

/**
 * Instances are mutable and have no synchronization; each setter returns this so calls can be
 * chained.
 */
public class LInputEvent implements a, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct();

  /**
   * Each descriptor pairs a field name with a type code and a field id. The ids 3, 1, 6, 4 and 5
   * must match both _Fields and the standard scheme's switch, or written data will not be read
   * back into the same field.
   */
  private static final b_2 UNRELIABLE_TRANSPORT_FIELD_DESC = new b_2("unreliableTransport", (byte)2, (short)3);
  private static final b_2 L_KEY_EVENT_FIELD_DESC = new b_2("lKeyEvent", (byte)12, (short)1);
  private static final b_2 L_CONTROL_EVENT_FIELD_DESC = new b_2("lControlEvent", (byte)12, (short)6);
  private static final b_2 CLIENT_TIME_IN_MS_FIELD_DESC = new b_2("clientTimeInMs", (byte)10, (short)4);
  private static final b_2 CLIENT_TIME_IN_MS_SYNCED_TIME_FIELD_DESC = new b_2("clientTimeInMsSyncedTime", (byte)10, (short)5);

  /**
   * Scheme factories are keyed by class and filled in the static block; read and write both look
   * up the i6.c_2 entry.
   */
  private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap();

  public boolean unreliableTransport;
  public LKeyEvent lKeyEvent;
  public LControlEvent lControlEvent;
  public long clientTimeInMs;
  public long clientTimeInMsSyncedTime;
  private static final int __UNRELIABLETRANSPORT_ISSET_ID = 0;
  private static final int __CLIENTTIMEINMS_ISSET_ID = 1;
  private static final int __CLIENTTIMEINMSSYNCEDTIME_ISSET_ID = 2;
  /**
   * Bit 0 marks unreliableTransport as present, bit 1 marks clientTimeInMs and bit 2 marks
   * clientTimeInMsSyncedTime. The two nested events have no bit and use null instead.
   */
  private byte __isset_bitfield = 0;
  private _Fields[] optionals = { _Fields.UNRELIABLE_TRANSPORT, _Fields.L_KEY_EVENT, _Fields.L_CONTROL_EVENT, _Fields.CLIENT_TIME_IN_MS, _Fields.CLIENT_TIME_IN_MS_SYNCED_TIME };

  public static final Map<_Fields, g6.a> metaDataMap;

  public LInputEvent()
  {
  }

  /**
   * Orders field by field in declaration order: presence is compared first, then the value only
   * when both sides have it. The first difference decides the result, and 0 means every field
   * matched in presence and present value.
   */
  public int compareTo(LInputEvent other)
  {
    // Objects of different runtime classes are ordered by class name, so a subclass instance never
    // falls through to the field checks.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an event lacking a field sorts before one that
    // has it. For example, an event without unreliableTransport is less than one whose flag is set
    // to false.
    lastComparison = Boolean.valueOf(isSetUnreliableTransport()).compareTo(Boolean.valueOf(other.isSetUnreliableTransport()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnreliableTransport()) {
      lastComparison = TBaseHelper.compareTo(this.unreliableTransport, other.unreliableTransport);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLKeyEvent()).compareTo(Boolean.valueOf(other.isSetLKeyEvent()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLKeyEvent()) {
      // Reached only when both references are non-null, because presence was equal and this side
      // is set; the nested event's own ordering decides.
      lastComparison = lKeyEvent.compareTo(other.lKeyEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLControlEvent()).compareTo(Boolean.valueOf(other.isSetLControlEvent()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLControlEvent()) {
      lastComparison = lControlEvent.compareTo(other.lControlEvent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClientTimeInMs()).compareTo(Boolean.valueOf(other.isSetClientTimeInMs()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClientTimeInMs()) {
      lastComparison = TBaseHelper.compareTo(this.clientTimeInMs, other.clientTimeInMs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClientTimeInMsSyncedTime()).compareTo(Boolean.valueOf(other.isSetClientTimeInMsSyncedTime()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClientTimeInMsSyncedTime()) {
      lastComparison = TBaseHelper.compareTo(this.clientTimeInMsSyncedTime, other.clientTimeInMsSyncedTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public int compareTo(Object other)
  {
    // Casts without a check, so an argument that is not an LInputEvent throws ClassCastException.
    return compareTo((LInputEvent)other);
  }

  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(h6.d_2 iprot) throws f6.c_2
  {
    ((i6.b_2)schemes.get(c_2.class)).getScheme().read(iprot, this);
  }

  public void write(h6.d_2 oprot) throws f6.c_2
  {
    ((i6.b_2)schemes.get(c_2.class)).getScheme().write(oprot, this);
  }

  public boolean isSetUnreliableTransport()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public boolean isSetLKeyEvent()
  {
    return this.lKeyEvent != null;
  }

  public boolean isSetLControlEvent()
  {
    return this.lControlEvent != null;
  }

  public boolean isSetClientTimeInMs()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public boolean isSetClientTimeInMsSyncedTime()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 2);
  }

  static
  {
    // Two factories are registered, one under i6.c_2 and one under i6.d_2, but read and write only
    // ever ask for the i6.c_2 one.
    schemes.put(i6.c_2.class, new LInputEventStandardSchemeFactory());
    schemes.put(i6.d_2.class, new LInputEventTupleSchemeFactory());

    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.UNRELIABLE_TRANSPORT, new g6.a());

    tmpMap.put(_Fields.L_KEY_EVENT, new g6.a());

    tmpMap.put(_Fields.L_CONTROL_EVENT, new g6.a());

    tmpMap.put(_Fields.CLIENT_TIME_IN_MS, new g6.a());

    tmpMap.put(_Fields.CLIENT_TIME_IN_MS_SYNCED_TIME, new g6.a());

    // The metadata map is wrapped as unmodifiable before being published and handed to g6.a.a with
    // this class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);

    g6.a.a(LInputEvent.class, metaDataMap);
  }

  public static enum _Fields
    implements f6.d_2
  {
    UNRELIABLE_TRANSPORT((short)3, "unreliableTransport"), 
    L_KEY_EVENT((short)1, "lKeyEvent"), 
    L_CONTROL_EVENT((short)6, "lControlEvent"), 
    CLIENT_TIME_IN_MS((short)4, "clientTimeInMs"), 
    CLIENT_TIME_IN_MS_SYNCED_TIME((short)5, "clientTimeInMsSyncedTime");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id other than 1 and 3 to 6; for example, 2 yields null.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 3:
        return UNRELIABLE_TRANSPORT;
      case 1:
        return L_KEY_EVENT;
      case 6:
        return L_CONTROL_EVENT;
      case 4:
        return CLIENT_TIME_IN_MS;
      case 5:
        return CLIENT_TIME_IN_MS_SYNCED_TIME;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    static
    {
      // Runs once when the enum initializes, so findByName resolves the five wire names and
      // returns null for any other string.
      for (_Fields field : EnumSet.allOf(_Fields.class))
        byName.put(field.getFieldName(), field);
    }
  }

  public static class LInputEventTupleSchemeFactory
  implements i6.b_2
  {
    private LInputEventTupleSchemeFactory()
    {
    }

    public LInputEvent.LInputEventTupleScheme getScheme()
    {
      return new LInputEvent.LInputEventTupleScheme();
    }
  }

  public static class LInputEventTupleScheme extends d_2
  {
    private LInputEventTupleScheme()
    {
    }

    public void write(h6.d_2 prot, com.amazon.storm.lightning.services.v2.LInputEvent struct)
      throws f6.c_2
    {
      com.google.android.gms.ads.internal.client.a.v(prot);
      // Bit positions follow the optionals order, from 0 for unreliableTransport up to 4 for
      // clientTimeInMsSyncedTime.
      BitSet optionals = new BitSet();
      if (struct.isSetUnreliableTransport()) {
        optionals.set(0);
      }
      if (struct.isSetLKeyEvent()) {
        optionals.set(1);
      }
      if (struct.isSetLControlEvent()) {
        optionals.set(2);
      }
      if (struct.isSetClientTimeInMs()) {
        optionals.set(3);
      }
      if (struct.isSetClientTimeInMsSyncedTime()) {
        optionals.set(4);
      }
      throw null;
    }

    public void read(h6.d_2 prot, com.amazon.storm.lightning.services.v2.LInputEvent struct) throws f6.c_2
    {
      com.google.android.gms.ads.internal.client.a.v(prot);
      throw null;
    }

    @Override
    public void read(h6.d_2 prot, a struct) throws f6.c_2
    {
      read(prot, (LInputEvent)struct);
    }

    @Override
    public void write(h6.d_2 prot, a struct) throws f6.c_2
    {
      write(prot, (LInputEvent)struct);
    }
  }

  public static class LInputEventStandardSchemeFactory
  implements i6.b_2
  {
    private LInputEventStandardSchemeFactory()
    {
    }

    public LInputEvent.LInputEventStandardScheme getScheme()
    {
      return new LInputEvent.LInputEventStandardScheme();
    }
  }

  public static class LInputEventStandardScheme extends c_2
  {
    private LInputEventStandardScheme()
    {
    }

    public void read(h6.d_2 iprot, com.amazon.storm.lightning.services.v2.LInputEvent struct)
      throws f6.c_2
    {
      // Fields may arrive in any order. Each header's c value picks the target field, and its b
      // value must equal the code in the matching descriptor. Otherwise the header goes to
      // com.bumptech.glide.d_2.x together with b, and the field is not assigned.
      iprot.j();
      while (true)
      {
        b_2 schemeField = iprot.e();
        // A header whose b value is 0 ends the loop, which pairs with the 0 byte the writer emits
        // after its last field.
        if (schemeField.b == 0)
          break;
        switch (schemeField.c) {
        case 3:
          if (schemeField.b == 2) {
            struct.unreliableTransport = iprot.b();
            // Setting the bit here is what makes a value of false read from the stream count as
            // present; without it, isSet checks and the writer would drop the value.
            struct.setUnreliableTransportIsSet(true);
          } else {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 1:
          if (schemeField.b == 12) {
            // A fresh nested object is built and filled from the stream, replacing any earlier
            // one. The IsSet(true) call that follows leaves the reference unchanged.
            struct.lKeyEvent = new com.amazon.storm.lightning.services.v2.LKeyEvent();
            struct.lKeyEvent.read(iprot);
            struct.setLKeyEventIsSet(true);
          } else {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 6:
          if (schemeField.b == 12) {
            struct.lControlEvent = new com.amazon.storm.lightning.services.v2.LControlEvent();
            struct.lControlEvent.read(iprot);
            struct.setLControlEventIsSet(true);
          } else {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 4:
          if (schemeField.b == 10) {
            struct.clientTimeInMs = iprot.g();
            struct.setClientTimeInMsIsSet(true);
          } else {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 5:
          if (schemeField.b == 10) {
            struct.clientTimeInMsSyncedTime = iprot.g();
            struct.setClientTimeInMsSyncedTimeIsSet(true);
          } else {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        default:
          // Ids this struct does not know land here, so input carrying extra fields can still be
          // read.
          com.bumptech.glide.d_2.x(iprot, schemeField.b);
        }
      }
      iprot.k();

      // Validation runs only after the whole struct has been consumed, so a nested failure
      // surfaces once reading is complete.
      struct.validate();
    }

    public void write(h6.d_2 oprot, com.amazon.storm.lightning.services.v2.LInputEvent struct) throws f6.c_2
    {
      // Validation comes before any output, so a failure from a nested event is raised before
      // anything is written.
      struct.validate();

      oprot.s();
      // Fields go out in ascending id order (1, 3, 4, 5, 6) rather than declaration order, and
      // absent fields are omitted entirely.
      if ((struct.lKeyEvent != null) && (struct.isSetLKeyEvent())) {
        oprot.o(LInputEvent.L_KEY_EVENT_FIELD_DESC);
        struct.lKeyEvent.write(oprot);
      }
      if (struct.isSetUnreliableTransport()) {
        oprot.o(LInputEvent.UNRELIABLE_TRANSPORT_FIELD_DESC);
        oprot.m(struct.unreliableTransport);
      }
      if (struct.isSetClientTimeInMs()) {
        oprot.o(LInputEvent.CLIENT_TIME_IN_MS_FIELD_DESC);
        oprot.q(struct.clientTimeInMs);
      }
      if (struct.isSetClientTimeInMsSyncedTime()) {
        oprot.o(LInputEvent.CLIENT_TIME_IN_MS_SYNCED_TIME_FIELD_DESC);
        oprot.q(struct.clientTimeInMsSyncedTime);
      }
      if ((struct.lControlEvent != null) && (struct.isSetLControlEvent())) {
        oprot.o(LInputEvent.L_CONTROL_EVENT_FIELD_DESC);
        struct.lControlEvent.write(oprot);
      }
      // field stop marker
      ((h6.a)oprot).x((byte)0);
      oprot.t();
    }

    @Override
    public void read(h6.d_2 iprot, a struct) throws f6.c_2
    {
      read(iprot, (LInputEvent)struct);
    }

    @Override
    public void write(h6.d_2 oprot, a struct) throws f6.c_2
    {
      write(oprot, (LInputEvent)struct);
    }
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    try {
      // Java deserialization does not run field initializers or constructors, so the bitfield is
      // cleared here before read sets bits for the fields it finds.
      this.__isset_bitfield = 0;
      read(new h6.a(new j6.a(in)));
    } catch (f6.c_2 te) {
      // Serialization failures of the struct are wrapped so that they satisfy the IOException
      // contract of Java serialization.
      throw new IOException(te);
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new h6.a(new j6.a(out)));
    } catch (f6.c_2 te) {
      throw new IOException(te);
    }
  }

  /**
   * Copies the bitfield and the primitive values even when they are unset. Nested events are
   * copied through their own copy constructors, and only when present.
   */
  public LInputEvent(LInputEvent other)
  {
    this.__isset_bitfield = other.__isset_bitfield;
    this.unreliableTransport = other.unreliableTransport;
    if (other.isSetLKeyEvent()) {
      this.lKeyEvent = new com.amazon.storm.lightning.services.v2.LKeyEvent(other.lKeyEvent);
    }
    if (other.isSetLControlEvent()) {
      this.lControlEvent = new com.amazon.storm.lightning.services.v2.LControlEvent(other.lControlEvent);
    }
    this.clientTimeInMs = other.clientTimeInMs;
    this.clientTimeInMsSyncedTime = other.clientTimeInMsSyncedTime;
  }

  public boolean isUnreliableTransport()
  {
    return this.unreliableTransport;
  }

  public LInputEvent setUnreliableTransport(boolean unreliableTransport) {
    this.unreliableTransport = unreliableTransport;
    setUnreliableTransportIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored value stays and is still returned by
   * isUnreliableTransport.
   */
  public void unsetUnreliableTransport() {
    this.__isset_bitfield = (byte)EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public void setUnreliableTransportIsSet(boolean value)
  {
    this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public LKeyEvent getLKeyEvent() {
    return this.lKeyEvent;
  }

  public LInputEvent setLKeyEvent(LKeyEvent lKeyEvent) {
    this.lKeyEvent = lKeyEvent;
    return this;
  }

  public void unsetLKeyEvent() {
    this.lKeyEvent = null;
  }

  /**
   * Passing true has no effect, because a nested event's presence is just its non-null reference;
   * only false changes anything.
   */
  public void setLKeyEventIsSet(boolean value)
  {
    if (!value)
      this.lKeyEvent = null;
  }

  public LControlEvent getLControlEvent()
  {
    return this.lControlEvent;
  }

  public LInputEvent setLControlEvent(LControlEvent lControlEvent) {
    this.lControlEvent = lControlEvent;
    return this;
  }

  public void unsetLControlEvent() {
    this.lControlEvent = null;
  }

  public void setLControlEventIsSet(boolean value)
  {
    if (!value)
      this.lControlEvent = null;
  }

  public long getClientTimeInMs()
  {
    return this.clientTimeInMs;
  }

  public LInputEvent setClientTimeInMs(long clientTimeInMs) {
    this.clientTimeInMs = clientTimeInMs;
    setClientTimeInMsIsSet(true);
    return this;
  }

  public void unsetClientTimeInMs() {
    this.__isset_bitfield = (byte)EncodingUtils.clearBit(this.__isset_bitfield, 1);
  }

  public void setClientTimeInMsIsSet(boolean value)
  {
    this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  public long getClientTimeInMsSyncedTime()
  {
    return this.clientTimeInMsSyncedTime;
  }

  public LInputEvent setClientTimeInMsSyncedTime(long clientTimeInMsSyncedTime) {
    this.clientTimeInMsSyncedTime = clientTimeInMsSyncedTime;
    setClientTimeInMsSyncedTimeIsSet(true);
    return this;
  }

  public void unsetClientTimeInMsSyncedTime() {
    this.__isset_bitfield = (byte)EncodingUtils.clearBit(this.__isset_bitfield, 2);
  }

  public void setClientTimeInMsSyncedTimeIsSet(boolean value)
  {
    this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 2, value);
  }

  /**
   * Builds the copy through the copy constructor, so presence bits carry over exactly.
   */
  public LInputEvent deepCopy() {
    return new LInputEvent(this);
  }

  public a deepCopy_2() {
    return deepCopy();
  }

  /**
   * Resets both presence and values; afterwards equals treats the event like a new one, and
   * toString prints LInputEvent().
   */
  public void clear()
  {
    setUnreliableTransportIsSet(false);
    this.unreliableTransport = false;

    this.lKeyEvent = null;

    this.lControlEvent = null;

    setClientTimeInMsIsSet(false);
    this.clientTimeInMs = 0L;

    setClientTimeInMsSyncedTimeIsSet(false);
    this.clientTimeInMsSyncedTime = 0L;
  }

  /**
   * Primitive fields come back boxed whether or not they are set; for example, an unset
   * clientTimeInMs yields its stored long, which is 0 for a new event. Absent nested events come
   * back as null.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case UNRELIABLE_TRANSPORT:
      return Boolean.valueOf(isUnreliableTransport());
    case L_KEY_EVENT:
      return getLKeyEvent();
    case L_CONTROL_EVENT:
      return getLControlEvent();
    case CLIENT_TIME_IN_MS:
      return Long.valueOf(getClientTimeInMs());
    case CLIENT_TIME_IN_MS_SYNCED_TIME:
      return Long.valueOf(getClientTimeInMsSyncedTime());
    }
    throw new IllegalStateException();
  }

  /**
   * A null value unsets the field. A value of the wrong boxed type, such as an Integer for
   * CLIENT_TIME_IN_MS, throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case UNRELIABLE_TRANSPORT:
      if (value == null)
        unsetUnreliableTransport();
      else {
        setUnreliableTransport(((Boolean)value).booleanValue());
      }
      break;
    case L_KEY_EVENT:
      if (value == null)
        unsetLKeyEvent();
      else {
        setLKeyEvent((LKeyEvent)value);
      }
      break;
    case L_CONTROL_EVENT:
      if (value == null)
        unsetLControlEvent();
      else {
        setLControlEvent((LControlEvent)value);
      }
      break;
    case CLIENT_TIME_IN_MS:
      if (value == null)
        unsetClientTimeInMs();
      else {
        setClientTimeInMs(((Long)value).longValue());
      }
      break;
    case CLIENT_TIME_IN_MS_SYNCED_TIME:
      if (value == null)
        unsetClientTimeInMsSyncedTime();
      else
        setClientTimeInMsSyncedTime(((Long)value).longValue());
      break;
    }
  }

  public boolean isSet(_Fields field)
  {
    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case UNRELIABLE_TRANSPORT:
      return isSetUnreliableTransport();
    case L_KEY_EVENT:
      return isSetLKeyEvent();
    case L_CONTROL_EVENT:
      return isSetLControlEvent();
    case CLIENT_TIME_IN_MS:
      return isSetClientTimeInMs();
    case CLIENT_TIME_IN_MS_SYNCED_TIME:
      return isSetClientTimeInMsSyncedTime();
    }
    throw new IllegalStateException();
  }

  public f6.d_2 fieldForId_2(int fieldId)
  {
    return fieldForId(fieldId);
  }

  public Object getFieldValue(f6.d_2 field)
  {
    // These overloads cast the generic field type to _Fields, so passing a field constant of
    // another struct throws ClassCastException.
    return getFieldValue((_Fields)field);
  }

  public boolean isSet(f6.d_2 field)
  {
    return isSet((_Fields)field);
  }

  public void setFieldValue(f6.d_2 field, Object value)
  {
    setFieldValue((_Fields)field, value);
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    // Any object that is not an LInputEvent, including null, is unequal.
    if ((that instanceof LInputEvent))
      return equals((LInputEvent)that);
    return false;
  }

  /**
   * Each field matches when both sides lack it, or when both have it with equal values; presence
   * on one side only means the events are unequal. Values of unset primitive fields are ignored.
   * For example, two events with clientTimeInMs unset but stored values 5 and 9 are still equal.
   */
  public boolean equals(LInputEvent that) {
    if (that == null) {
      return false;
    }

    boolean this_present_unreliableTransport = isSetUnreliableTransport();
    boolean that_present_unreliableTransport = that.isSetUnreliableTransport();
    if ((this_present_unreliableTransport) || (that_present_unreliableTransport)) {
      if (!(this_present_unreliableTransport) || (!(that_present_unreliableTransport)))
      {
        return false; }
      if (this.unreliableTransport != that.unreliableTransport)
      {
        return false;
      }
    }

    boolean this_present_lKeyEvent = isSetLKeyEvent();
    boolean that_present_lKeyEvent = that.isSetLKeyEvent();
    if ((this_present_lKeyEvent) || (that_present_lKeyEvent)) {
      if (!(this_present_lKeyEvent) || (!(that_present_lKeyEvent)))
      {
        return false; }
      if (!this.lKeyEvent.equals(that.lKeyEvent)) {
        return false;
      }
    }

    boolean this_present_lControlEvent = isSetLControlEvent();
    boolean that_present_lControlEvent = that.isSetLControlEvent();
    if ((this_present_lControlEvent) || (that_present_lControlEvent)) {
      if (!(this_present_lControlEvent) || (!(that_present_lControlEvent)))
      {
        return false; }
      if (!this.lControlEvent.equals(that.lControlEvent)) {
        return false;
      }
    }

    boolean this_present_clientTimeInMs = isSetClientTimeInMs();
    boolean that_present_clientTimeInMs = that.isSetClientTimeInMs();
    if ((this_present_clientTimeInMs) || (that_present_clientTimeInMs)) {
      if (!(this_present_clientTimeInMs) || (!(that_present_clientTimeInMs)))
      {
        return false; }
      if (this.clientTimeInMs != that.clientTimeInMs)
      {
        return false;
      }
    }

    boolean this_present_clientTimeInMsSyncedTime = isSetClientTimeInMsSyncedTime();
    boolean that_present_clientTimeInMsSyncedTime = that.isSetClientTimeInMsSyncedTime();
    if ((this_present_clientTimeInMsSyncedTime) || (that_present_clientTimeInMsSyncedTime)) {
      if (!(this_present_clientTimeInMsSyncedTime) || (!(that_present_clientTimeInMsSyncedTime)))
      {
        return false; }
      if (this.clientTimeInMsSyncedTime != that.clientTimeInMsSyncedTime)
      {
        return false;
      }
    }

    return true;
  }

  public int hashCode()
  {
    // Every instance returns the same value, so events that are equal always share a hash code.
    return 0;
  }

  /**
   * There are no required fields to check; validation only recurses into the nested events that
   * are present.
   */
  public void validate() throws f6.c_2
  {
    if (this.lKeyEvent != null)
      this.lKeyEvent.validate();
    if (this.lControlEvent != null)
      this.lControlEvent.validate();
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("LInputEvent(");
    // The first flag keeps the separator off the front, so only present fields are printed. For
    // example, a flag of true with clientTimeInMs 42 gives LInputEvent(unreliableTransport:true,
    // clientTimeInMs:42).
    boolean first = true;
    if (isSetUnreliableTransport()) {
      sb.append("unreliableTransport:");
      sb.append(this.unreliableTransport);
      first = false;
    }
    if (isSetLKeyEvent()) {
      if (!first) sb.append(", ");
      sb.append("lKeyEvent:");
      if (this.lKeyEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.lKeyEvent);
      }
      first = false;
    }
    if (isSetLControlEvent()) {
      if (!first) sb.append(", ");
      sb.append("lControlEvent:");
      if (this.lControlEvent == null) {
        sb.append("null");
      } else {
        sb.append(this.lControlEvent);
      }
      first = false;
    }
    if (isSetClientTimeInMs()) {
      if (!first) sb.append(", ");
      sb.append("clientTimeInMs:");
      sb.append(this.clientTimeInMs);
      first = false;
    }
    if (isSetClientTimeInMsSyncedTime()) {
      if (!first) sb.append(", ");
      sb.append("clientTimeInMsSyncedTime:");
      sb.append(this.clientTimeInMsSyncedTime);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
}
