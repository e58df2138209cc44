/*
 * Holds one event record with two boolean flags and six optional strings, and turns it into and
 * out of a field-tagged stream. Each of the eight fields can be absent: the booleans keep presence
 * in bits 0 and 1 of __isset_bitfield, and a string counts as present exactly when it is non-null.
 * Presence drives equals, compareTo, toString and the standard scheme's write, so an absent field
 * is skipped by all of them. read and write fetch the scheme registered under c_2 in the static
 * map and let it walk the fields in id order; Java serialization goes through that same path.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TFieldMetadata;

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

public class LControlEvent implements a, Serializable, Cloneable {
  /**
   * Bit 0 records whether showTutorial holds a value and bit 1 whether unencryptedInputs does,
   * because a primitive boolean has no null to show absence. Each bit changes only through the
   * isSet helpers, never by writing the public field.
   */
  private byte __isset_bitfield;
  private static final TStruct STRUCT_DESC = new TStruct();
  /**
   * Each descriptor pairs a field name with the code 2 for the booleans or 11 for the strings, and
   * with its id 1 to 8. The standard scheme's write sends it before the value, and read compares
   * incoming entries against the same numbers.
   */
  private static final b_2 SHOW_TUTORIAL_FIELD_DESC = new b_2("showTutorial", (byte)2, (short)1);
  private static final b_2 INSTALLATION_UUID_FIELD_DESC = new b_2("installationUuid", (byte)11, (short)2);
  private static final b_2 APP_VERSION_FIELD_DESC = new b_2("appVersion", (byte)11, (short)3);
  private static final b_2 BUILD_INFO_FIELD_DESC = new b_2("buildInfo", (byte)11, (short)4);
  private static final b_2 OS_VERSION_FIELD_DESC = new b_2("osVersion", (byte)11, (short)5);
  private static final b_2 FRIENDLY_NAME_FIELD_DESC = new b_2("friendlyName", (byte)11, (short)6);
  private static final b_2 DSN_FIELD_DESC = new b_2("dsn", (byte)11, (short)7);
  private static final b_2 UNENCRYPTED_INPUTS_FIELD_DESC = new b_2("unencryptedInputs", (byte)2, (short)8);
  /**
   * Maps each scheme class to the factory that builds it. It is filled once in the static block,
   * and read and write look up only the c_2 entry.
   */
  private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap();
  private _Fields[] optionals;
  
  /**
   * Assigning this public field directly leaves bit 0 alone, so a value stored that way stays
   * absent for equals, toString and write until setShowTutorial or setShowTutorialIsSet(true) is
   * called.
   */
  @TFieldMetadata(id=1, isSetIndex=0)
  public boolean showTutorial;
  
  /**
   * The strings need no presence bit: assigning null to any of them directly makes that field
   * absent.
   */
  @TFieldMetadata(id=2)
  public String installationUuid;
  
  @TFieldMetadata(id=3)
  public String appVersion;
  
  @TFieldMetadata(id=4)
  public String buildInfo;
  
  @TFieldMetadata(id=5)
  public String osVersion;
  
  @TFieldMetadata(id=6)
  public String friendlyName;
  
  @TFieldMetadata(id=7)
  public String dsn;
  
  /**
   * Presence lives in bit 1 of __isset_bitfield, so a direct assignment here has the same limits
   * as showTutorial.
   */
  @TFieldMetadata(id=8, isSetIndex=1)
  public boolean unencryptedInputs;
  /**
   * One entry for each of the eight fields, fixed once static setup finishes.
   */
  public static final Map<_Fields, g6.a> metaDataMap;
  
  static
  {
    schemes.put(c_2.class, new LControlEventStandardSchemeFactory());
    schemes.put(d_2.class, new LControlEventTupleSchemeFactory());
    
    // An EnumMap iterates in declaration order, which is id order here. It is wrapped as
    // unmodifiable before being published and handed, with this class, to g6.a.a.
    Map<_Fields, g6.a> tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.SHOW_TUTORIAL, new g6.a());
    tmpMap.put(_Fields.INSTALLATION_UUID, new g6.a());
    tmpMap.put(_Fields.APP_VERSION, new g6.a());
    tmpMap.put(_Fields.BUILD_INFO, new g6.a());
    tmpMap.put(_Fields.OS_VERSION, new g6.a());
    tmpMap.put(_Fields.FRIENDLY_NAME, new g6.a());
    tmpMap.put(_Fields.DSN, new g6.a());
    tmpMap.put(_Fields.UNENCRYPTED_INPUTS, new g6.a());
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    g6.a.a(LControlEvent.class, metaDataMap);
  }
  
  /**
   * Links each field to its numeric id and its name. The constants are declared in id order 1 to
   * 8, the same order the scheme, equals, compareTo and toString use.
   */
  public static enum _Fields
    implements f6.d_2
  {
    SHOW_TUTORIAL((short)1, "showTutorial"), 
    INSTALLATION_UUID((short)2, "installationUuid"), 
    APP_VERSION((short)3, "appVersion"), 
    BUILD_INFO((short)4, "buildInfo"), 
    OS_VERSION((short)5, "osVersion"), 
    FRIENDLY_NAME((short)6, "friendlyName"), 
    DSN((short)7, "dsn"), 
    UNENCRYPTED_INPUTS((short)8, "unencryptedInputs");
    
    /**
     * Filled by the static block below, which runs after every constant exists. Keys are the exact
     * camel-case field names, so lookups are case-sensitive.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;
    
    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    
    /**
     * Returns null for any id outside 1 to 8, for example 0 or 9, instead of throwing; fieldForId
     * passes that null on to its caller.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId)
      {
      case 1: 
        return SHOW_TUTORIAL;
      case 2: 
        return INSTALLATION_UUID;
      case 3: 
        return APP_VERSION;
      case 4: 
        return BUILD_INFO;
      case 5: 
        return OS_VERSION;
      case 6: 
        return FRIENDLY_NAME;
      case 7: 
        return DSN;
      case 8: 
        return UNENCRYPTED_INPUTS;
      }
      return null;
    }
    
    /**
     * For example, findByThriftIdOrThrow(9) throws IllegalArgumentException with the message
     * "Field 9 doesn't exist!", while an id of 7 returns DSN.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }
    
    /**
     * Returns null for an unknown name; "DSN" finds nothing because the key is "dsn".
     */
    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }
    
    private _Fields(short thriftId, String fieldName)
    {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }
    
    public short getThriftFieldId()
    {
      return _thriftId;
    }
    
    public String getFieldName()
    {
      return _fieldName;
    }
  }
  
  /**
   * A new instance has every field absent: both presence bits are clear and all strings are null.
   */
  public LControlEvent()
  {
    __isset_bitfield = 0;
    optionals = new _Fields[] { _Fields.SHOW_TUTORIAL, _Fields.INSTALLATION_UUID, _Fields.APP_VERSION, _Fields.BUILD_INFO, _Fields.OS_VERSION, _Fields.FRIENDLY_NAME, _Fields.DSN, _Fields.UNENCRYPTED_INPUTS };
  }
  
  /**
   * The bitfield is copied whole, so both booleans keep their presence and value as in other.
   * Strings are shared by reference, which is enough because String is immutable; a null string in
   * other just leaves the copy's field null.
   */
  public LControlEvent(LControlEvent other)
  {
    __isset_bitfield = 0;
    optionals = new _Fields[] { _Fields.SHOW_TUTORIAL, _Fields.INSTALLATION_UUID, _Fields.APP_VERSION, _Fields.BUILD_INFO, _Fields.OS_VERSION, _Fields.FRIENDLY_NAME, _Fields.DSN, _Fields.UNENCRYPTED_INPUTS };
    
    __isset_bitfield = other.__isset_bitfield;
    showTutorial = other.showTutorial;
    if (other.isSetInstallationUuid()) {
      installationUuid = other.installationUuid;
    }
    if (other.isSetAppVersion()) {
      appVersion = other.appVersion;
    }
    if (other.isSetBuildInfo()) {
      buildInfo = other.buildInfo;
    }
    if (other.isSetOsVersion()) {
      osVersion = other.osVersion;
    }
    if (other.isSetFriendlyName()) {
      friendlyName = other.friendlyName;
    }
    if (other.isSetDsn()) {
      dsn = other.dsn;
    }
    unencryptedInputs = other.unencryptedInputs;
  }
  
  /**
   * No further copying is needed, since every field is a primitive or an immutable String.
   */
  public LControlEvent deepCopy()
  {
    return new LControlEvent(this);
  }
  
  /**
   * Returns the object to the state the no-argument constructor produces. The boolean values are
   * reset to false as well as unmarked, so a later stray bit would not bring back old values.
   */
  public void clear()
  {
    setShowTutorialIsSet(false);
    showTutorial = false;
    installationUuid = null;
    appVersion = null;
    buildInfo = null;
    osVersion = null;
    friendlyName = null;
    dsn = null;
    setUnencryptedInputsIsSet(false);
    unencryptedInputs = false;
  }
  
  public boolean isShowTutorial()
  {
    return showTutorial;
  }
  
  /**
   * Marks the field present even when the value is false. new
   * LControlEvent().setShowTutorial(false) is therefore written out and printed, unlike a fresh
   * instance. Returns this for chaining.
   */
  public LControlEvent setShowTutorial(boolean showTutorial)
  {
    this.showTutorial = showTutorial;
    setShowTutorialIsSet(true);
    return this;
  }
  
  /**
   * Clears only the bit. The old value stays in the field and getFieldValue still returns it, but
   * presence checks now treat the field as absent.
   */
  public void unsetShowTutorial()
  {
    __isset_bitfield = ((byte)EncodingUtils.clearBit(__isset_bitfield, 0));
  }
  
  public boolean isSetShowTutorial()
  {
    return EncodingUtils.testBit(__isset_bitfield, 0);
  }
  
  /**
   * Sets or clears bit 0 without touching the stored value.
   */
  public void setShowTutorialIsSet(boolean value)
  {
    __isset_bitfield = ((byte)EncodingUtils.setBit(__isset_bitfield, 0, value));
  }
  
  public String getInstallationUuid()
  {
    return installationUuid;
  }
  
  /**
   * Passing null here is the same as unsetInstallationUuid.
   */
  public LControlEvent setInstallationUuid(String installationUuid)
  {
    this.installationUuid = installationUuid;
    return this;
  }
  
  public void unsetInstallationUuid()
  {
    installationUuid = null;
  }
  
  public boolean isSetInstallationUuid()
  {
    return installationUuid != null;
  }
  
  /**
   * Only false has an effect. true cannot make a null string present, so presence needs a non-null
   * value through the setter. The other string fields follow the same rule.
   */
  public void setInstallationUuidIsSet(boolean value)
  {
    if (!value) {
      installationUuid = null;
    }
  }
  
  public String getAppVersion()
  {
    return appVersion;
  }
  
  public LControlEvent setAppVersion(String appVersion)
  {
    this.appVersion = appVersion;
    return this;
  }
  
  public void unsetAppVersion()
  {
    appVersion = null;
  }
  
  public boolean isSetAppVersion()
  {
    return appVersion != null;
  }
  
  public void setAppVersionIsSet(boolean value)
  {
    if (!value) {
      appVersion = null;
    }
  }
  
  public String getBuildInfo()
  {
    return buildInfo;
  }
  
  public LControlEvent setBuildInfo(String buildInfo)
  {
    this.buildInfo = buildInfo;
    return this;
  }
  
  public void unsetBuildInfo()
  {
    buildInfo = null;
  }
  
  public boolean isSetBuildInfo()
  {
    return buildInfo != null;
  }
  
  public void setBuildInfoIsSet(boolean value)
  {
    if (!value) {
      buildInfo = null;
    }
  }
  
  public String getOsVersion()
  {
    return osVersion;
  }
  
  public LControlEvent setOsVersion(String osVersion)
  {
    this.osVersion = osVersion;
    return this;
  }
  
  public void unsetOsVersion()
  {
    osVersion = null;
  }
  
  public boolean isSetOsVersion()
  {
    return osVersion != null;
  }
  
  public void setOsVersionIsSet(boolean value)
  {
    if (!value) {
      osVersion = null;
    }
  }
  
  public String getFriendlyName()
  {
    return friendlyName;
  }
  
  public LControlEvent setFriendlyName(String friendlyName)
  {
    this.friendlyName = friendlyName;
    return this;
  }
  
  public void unsetFriendlyName()
  {
    friendlyName = null;
  }
  
  public boolean isSetFriendlyName()
  {
    return friendlyName != null;
  }
  
  public void setFriendlyNameIsSet(boolean value)
  {
    if (!value) {
      friendlyName = null;
    }
  }
  
  public String getDsn()
  {
    return dsn;
  }
  
  public LControlEvent setDsn(String dsn)
  {
    this.dsn = dsn;
    return this;
  }
  
  public void unsetDsn()
  {
    dsn = null;
  }
  
  public boolean isSetDsn()
  {
    return dsn != null;
  }
  
  public void setDsnIsSet(boolean value)
  {
    if (!value) {
      dsn = null;
    }
  }
  
  public boolean isUnencryptedInputs()
  {
    return unencryptedInputs;
  }
  
  /**
   * Works like setShowTutorial but uses bit 1.
   */
  public LControlEvent setUnencryptedInputs(boolean unencryptedInputs)
  {
    this.unencryptedInputs = unencryptedInputs;
    setUnencryptedInputsIsSet(true);
    return this;
  }
  
  public void unsetUnencryptedInputs()
  {
    __isset_bitfield = ((byte)EncodingUtils.clearBit(__isset_bitfield, 1));
  }
  
  public boolean isSetUnencryptedInputs()
  {
    return EncodingUtils.testBit(__isset_bitfield, 1);
  }
  
  public void setUnencryptedInputsIsSet(boolean value)
  {
    __isset_bitfield = ((byte)EncodingUtils.setBit(__isset_bitfield, 1, value));
  }
  
  /**
   * Sets a field by enum. null makes the field absent; otherwise the value must be a Boolean for
   * the two flag fields and a String for the rest, or the cast throws ClassCastException. A null
   * field throws NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    case SHOW_TUTORIAL: 
      if (value == null) {
        unsetShowTutorial();
      } else {
        setShowTutorial(((Boolean)value).booleanValue());
      }
      break;
    case INSTALLATION_UUID: 
      if (value == null) {
        unsetInstallationUuid();
      } else {
        setInstallationUuid((String)value);
      }
      break;
    case APP_VERSION: 
      if (value == null) {
        unsetAppVersion();
      } else {
        setAppVersion((String)value);
      }
      break;
    case BUILD_INFO: 
      if (value == null) {
        unsetBuildInfo();
      } else {
        setBuildInfo((String)value);
      }
      break;
    case OS_VERSION: 
      if (value == null) {
        unsetOsVersion();
      } else {
        setOsVersion((String)value);
      }
      break;
    case FRIENDLY_NAME: 
      if (value == null) {
        unsetFriendlyName();
      } else {
        setFriendlyName((String)value);
      }
      break;
    case DSN: 
      if (value == null) {
        unsetDsn();
      } else {
        setDsn((String)value);
      }
      break;
    case UNENCRYPTED_INPUTS: 
      if (value == null) {
        unsetUnencryptedInputs();
      } else {
        setUnencryptedInputs(((Boolean)value).booleanValue());
      }
      break;
    }
  }
  
  /**
   * Casts to _Fields, so any other implementation of f6.d_2 throws ClassCastException.
   */
  public void setFieldValue(f6.d_2 field, Object value)
  {
    setFieldValue((_Fields)field, value);
  }
  
  /**
   * The flags come back boxed even when absent, as the default false or the value left behind by
   * an unset. Strings come back null when absent. Use isSet to tell the cases apart.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field)
    {
    case SHOW_TUTORIAL: 
      return Boolean.valueOf(isShowTutorial());
    case INSTALLATION_UUID: 
      return getInstallationUuid();
    case APP_VERSION: 
      return getAppVersion();
    case BUILD_INFO: 
      return getBuildInfo();
    case OS_VERSION: 
      return getOsVersion();
    case FRIENDLY_NAME: 
      return getFriendlyName();
    case DSN: 
      return getDsn();
    case UNENCRYPTED_INPUTS: 
      return Boolean.valueOf(isUnencryptedInputs());
    }
    // No current constant reaches this; a constant added to _Fields without a case here ends in
    // this exception.
    throw new IllegalStateException();
  }
  
  public Object getFieldValue(f6.d_2 field)
  {
    return getFieldValue((_Fields)field);
  }
  
  /**
   * Unlike the other lookups, a null field is rejected up front with IllegalArgumentException.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field)
    {
    case SHOW_TUTORIAL: 
      return isSetShowTutorial();
    case INSTALLATION_UUID: 
      return isSetInstallationUuid();
    case APP_VERSION: 
      return isSetAppVersion();
    case BUILD_INFO: 
      return isSetBuildInfo();
    case OS_VERSION: 
      return isSetOsVersion();
    case FRIENDLY_NAME: 
      return isSetFriendlyName();
    case DSN: 
      return isSetDsn();
    case UNENCRYPTED_INPUTS: 
      return isSetUnencryptedInputs();
    }
    throw new IllegalStateException();
  }
  
  public boolean isSet(f6.d_2 field)
  {
    return isSet((_Fields)field);
  }
  
  /**
   * Only LControlEvent instances, subclasses included, can be equal to this one.
   */
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof LControlEvent)) {
      return equals((LControlEvent)that);
    }
    return false;
  }
  
  /**
   * For each field in id order, presence must match on both sides, and values are compared only
   * when both are present. A field absent on both sides is ignored: an instance that called
   * setShowTutorial(true) and then unsetShowTutorial() equals a fresh one. The String equals calls
   * cannot meet null, because present means non-null.
   */
  public boolean equals(LControlEvent that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_showTutorial = isSetShowTutorial();
    boolean that_present_showTutorial = that.isSetShowTutorial();
    if ((this_present_showTutorial) || (that_present_showTutorial))
    {
      if ((!this_present_showTutorial) || (!that_present_showTutorial)) {
        return false;
      }
      if (showTutorial != that.showTutorial) {
        return false;
      }
    }
    boolean this_present_installationUuid = isSetInstallationUuid();
    boolean that_present_installationUuid = that.isSetInstallationUuid();
    if ((this_present_installationUuid) || (that_present_installationUuid))
    {
      if ((!this_present_installationUuid) || (!that_present_installationUuid)) {
        return false;
      }
      if (!installationUuid.equals(that.installationUuid)) {
        return false;
      }
    }
    boolean this_present_appVersion = isSetAppVersion();
    boolean that_present_appVersion = that.isSetAppVersion();
    if ((this_present_appVersion) || (that_present_appVersion))
    {
      if ((!this_present_appVersion) || (!that_present_appVersion)) {
        return false;
      }
      if (!appVersion.equals(that.appVersion)) {
        return false;
      }
    }
    boolean this_present_buildInfo = isSetBuildInfo();
    boolean that_present_buildInfo = that.isSetBuildInfo();
    if ((this_present_buildInfo) || (that_present_buildInfo))
    {
      if ((!this_present_buildInfo) || (!that_present_buildInfo)) {
        return false;
      }
      if (!buildInfo.equals(that.buildInfo)) {
        return false;
      }
    }
    boolean this_present_osVersion = isSetOsVersion();
    boolean that_present_osVersion = that.isSetOsVersion();
    if ((this_present_osVersion) || (that_present_osVersion))
    {
      if ((!this_present_osVersion) || (!that_present_osVersion)) {
        return false;
      }
      if (!osVersion.equals(that.osVersion)) {
        return false;
      }
    }
    boolean this_present_friendlyName = isSetFriendlyName();
    boolean that_present_friendlyName = that.isSetFriendlyName();
    if ((this_present_friendlyName) || (that_present_friendlyName))
    {
      if ((!this_present_friendlyName) || (!that_present_friendlyName)) {
        return false;
      }
      if (!friendlyName.equals(that.friendlyName)) {
        return false;
      }
    }
    boolean this_present_dsn = isSetDsn();
    boolean that_present_dsn = that.isSetDsn();
    if ((this_present_dsn) || (that_present_dsn))
    {
      if ((!this_present_dsn) || (!that_present_dsn)) {
        return false;
      }
      if (!dsn.equals(that.dsn)) {
        return false;
      }
    }
    boolean this_present_unencryptedInputs = isSetUnencryptedInputs();
    boolean that_present_unencryptedInputs = that.isSetUnencryptedInputs();
    if ((this_present_unencryptedInputs) || (that_present_unencryptedInputs))
    {
      if ((!this_present_unencryptedInputs) || (!that_present_unencryptedInputs)) {
        return false;
      }
      if (unencryptedInputs != that.unencryptedInputs) {
        return false;
      }
    }
    return true;
  }
  
  public int hashCode()
  {
    return 0;
  }
  
  /**
   * Works field by field in id order, and the first difference decides. An absent field sorts
   * before a present one because Boolean false sorts before true. Example: if this lacks
   * installationUuid and other has it, the result is -1 whatever the later fields hold. A null
   * other throws NullPointerException at getClass.
   */
  public int compareTo(LControlEvent other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    
    lastComparison = Boolean.valueOf(isSetShowTutorial()).compareTo(Boolean.valueOf(other.isSetShowTutorial()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowTutorial())
    {
      lastComparison = TBaseHelper.compareTo(showTutorial, other.showTutorial);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInstallationUuid()).compareTo(Boolean.valueOf(other.isSetInstallationUuid()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInstallationUuid())
    {
      // Both strings are non-null here, because the presence check above found them equal and this
      // one present; the order is String's lexicographic order.
      lastComparison = installationUuid.compareTo(other.installationUuid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppVersion()).compareTo(Boolean.valueOf(other.isSetAppVersion()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppVersion())
    {
      lastComparison = appVersion.compareTo(other.appVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBuildInfo()).compareTo(Boolean.valueOf(other.isSetBuildInfo()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBuildInfo())
    {
      lastComparison = buildInfo.compareTo(other.buildInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOsVersion()).compareTo(Boolean.valueOf(other.isSetOsVersion()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOsVersion())
    {
      lastComparison = osVersion.compareTo(other.osVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFriendlyName()).compareTo(Boolean.valueOf(other.isSetFriendlyName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFriendlyName())
    {
      lastComparison = friendlyName.compareTo(other.friendlyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDsn()).compareTo(Boolean.valueOf(other.isSetDsn()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDsn())
    {
      lastComparison = dsn.compareTo(other.dsn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUnencryptedInputs()).compareTo(Boolean.valueOf(other.isSetUnencryptedInputs()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnencryptedInputs())
    {
      lastComparison = TBaseHelper.compareTo(unencryptedInputs, other.unencryptedInputs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /**
   * The cast throws ClassCastException for anything but an LControlEvent, so the class-name
   * comparison above only separates subclasses.
   */
  @Override
  public int compareTo(Object other)
  {
    return compareTo((LControlEvent)other);
  }
  
  /**
   * Returns null for ids outside 1 to 8.
   */
  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }
  
  /**
   * Fills this instance in place with a freshly obtained standard scheme. Fields missing from the
   * input keep their current values, so call clear() first to get only what was read.
   */
  public void read(h6.d_2 iprot)
    throws f6.c_2
  {
    ((i6.b_2)schemes.get(c_2.class)).getScheme().read(iprot, this);
  }
  
  /**
   * Writes through the same c_2 registration that read uses, so the two stay matched.
   */
  public void write(h6.d_2 oprot)
    throws f6.c_2
  {
    ((i6.b_2)schemes.get(c_2.class)).getScheme().write(oprot, this);
  }
  
  /**
   * Absent fields are left out, and a comma goes before every field except the first one printed.
   * Example: with only dsn "X" and unencryptedInputs true, the result is "LControlEvent(dsn:X,
   * unencryptedInputs:true)".
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("LControlEvent(");
    
    boolean first = true;
    if (isSetShowTutorial())
    {
      sb.append("showTutorial:");
      sb.append(showTutorial);
      first = false;
    }
    if (isSetInstallationUuid())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("installationUuid:");
      if (installationUuid == null) {
        sb.append("null");
      } else {
        sb.append(installationUuid);
      }
      first = false;
    }
    if (isSetAppVersion())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("appVersion:");
      if (appVersion == null) {
        sb.append("null");
      } else {
        sb.append(appVersion);
      }
      first = false;
    }
    if (isSetBuildInfo())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("buildInfo:");
      if (buildInfo == null) {
        sb.append("null");
      } else {
        sb.append(buildInfo);
      }
      first = false;
    }
    if (isSetOsVersion())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("osVersion:");
      if (osVersion == null) {
        sb.append("null");
      } else {
        sb.append(osVersion);
      }
      first = false;
    }
    if (isSetFriendlyName())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("friendlyName:");
      if (friendlyName == null) {
        sb.append("null");
      } else {
        sb.append(friendlyName);
      }
      first = false;
    }
    if (isSetDsn())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("dsn:");
      if (dsn == null) {
        sb.append("null");
      } else {
        sb.append(dsn);
      }
      first = false;
    }
    // The last block does not update first, since no field follows it.
    if (isSetUnencryptedInputs())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("unencryptedInputs:");
      sb.append(unencryptedInputs);
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * No field is required, so any mix of present and absent fields passes. Both scheme directions
   * still call this, so a check added here applies to reading and writing.
   */
  public void validate()
    throws f6.c_2
  {}
  
  /**
   * Java serialization is sent through the Thrift write, with the stream wrapped in j6.a and then
   * h6.a. An f6.c_2 failure becomes an IOException that keeps the original as its cause.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new h6.a(new j6.a(out)));
    }
    catch (f6.c_2 te)
    {
      throw new IOException(te);
    }
  }
  
  /**
   * The presence bits are cleared before reading, so only the boolean fields found in the stream
   * end up marked present.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      __isset_bitfield = 0;
      read(new h6.a(new j6.a(in)));
    }
    catch (f6.c_2 te)
    {
      throw new IOException(te);
    }
  }
  
  /**
   * The private constructor leaves construction to the enclosing class. Each getScheme call
   * returns a new scheme instance.
   */
  public static class LControlEventStandardSchemeFactory
    implements i6.b_2
  {
    private LControlEventStandardSchemeFactory() {}
    
    public LControlEvent.LControlEventStandardScheme getScheme()
    {
      return new LControlEvent.LControlEventStandardScheme();
    }
  }
  
  /**
   * Holds no state of its own; all data goes into and comes out of the struct passed in.
   */
  public static class LControlEventStandardScheme
    extends c_2
  {
    private LControlEventStandardScheme() {}
    
    /**
     * Reads entries until the end marker, keeps the ones whose id and code match a known field,
     * then calls validate on the filled struct.
     */
    public void read(h6.d_2 iprot, LControlEvent struct)
      throws f6.c_2
    {
      iprot.j();
      for (;;)
      {
        b_2 schemeField = iprot.e();
        // The loop stops at an entry whose b is 0, the same value write passes to x after its last
        // field.
        if (schemeField.b == 0) {
          break;
        }
        // Cases 1 to 8 match the _Fields ids. A value is taken only when b equals the code in that
        // field's descriptor, 2 for booleans or 11 for strings. Otherwise, and for any other id,
        // the entry goes to com.bumptech.glide.d_2.x with b and nothing is stored. For example, id
        // 7 with b of 2 leaves dsn untouched.
        switch (schemeField.c)
        {
        case 1: 
          if (schemeField.b == 2)
          {
            struct.showTutorial = iprot.b();
            // Needed because assigning the public field does not set bit 0; without it, the value
            // read would count as absent.
            struct.setShowTutorialIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 2: 
          if (schemeField.b == 11)
          {
            struct.installationUuid = iprot.i();
            // For string fields this call changes nothing. Presence already follows from the
            // non-null value just read.
            struct.setInstallationUuidIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 3: 
          if (schemeField.b == 11)
          {
            struct.appVersion = iprot.i();
            struct.setAppVersionIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 4: 
          if (schemeField.b == 11)
          {
            struct.buildInfo = iprot.i();
            struct.setBuildInfoIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 5: 
          if (schemeField.b == 11)
          {
            struct.osVersion = iprot.i();
            struct.setOsVersionIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 6: 
          if (schemeField.b == 11)
          {
            struct.friendlyName = iprot.i();
            struct.setFriendlyNameIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 7: 
          if (schemeField.b == 11)
          {
            struct.dsn = iprot.i();
            struct.setDsnIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        case 8: 
          if (schemeField.b == 2)
          {
            struct.unencryptedInputs = iprot.b();
            struct.setUnencryptedInputsIsSet(true);
          }
          else
          {
            com.bumptech.glide.d_2.x(iprot, schemeField.b);
          }
          break;
        default: 
          com.bumptech.glide.d_2.x(iprot, schemeField.b);
        }
      }
      // validate runs only after the whole field list has been read, once every present field is
      // in place.
      iprot.k();
      struct.validate();
    }

	/**
	 * These overloads cast the struct, so passing any other struct type throws ClassCastException.
	 */
	@Override
	public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
		write(oprot, (LControlEvent)struct);
	}

	@Override
	public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
		 read(iprot, (LControlEvent)struct);
	}
    
    /**
     * Runs validate before anything is written, then emits only present fields in id order. An
     * absent boolean is left out entirely instead of being written as false, so a reader keeps it
     * absent.
     */
    public void write(h6.d_2 oprot, LControlEvent struct)
      throws f6.c_2
    {
      struct.validate();
      
      oprot.s();
      if (struct.isSetShowTutorial())
      {
        oprot.o(LControlEvent.SHOW_TUTORIAL_FIELD_DESC);
        oprot.m(struct.showTutorial);
      }
      if ((struct.installationUuid != null) && (struct.isSetInstallationUuid()))
      {
        oprot.o(LControlEvent.INSTALLATION_UUID_FIELD_DESC);
        oprot.r(struct.installationUuid);
      }
      if ((struct.appVersion != null) && (struct.isSetAppVersion()))
      {
        oprot.o(LControlEvent.APP_VERSION_FIELD_DESC);
        oprot.r(struct.appVersion);
      }
      if ((struct.buildInfo != null) && (struct.isSetBuildInfo()))
      {
        oprot.o(LControlEvent.BUILD_INFO_FIELD_DESC);
        oprot.r(struct.buildInfo);
      }
      if ((struct.osVersion != null) && (struct.isSetOsVersion()))
      {
        oprot.o(LControlEvent.OS_VERSION_FIELD_DESC);
        oprot.r(struct.osVersion);
      }
      if ((struct.friendlyName != null) && (struct.isSetFriendlyName()))
      {
        oprot.o(LControlEvent.FRIENDLY_NAME_FIELD_DESC);
        oprot.r(struct.friendlyName);
      }
      if ((struct.dsn != null) && (struct.isSetDsn()))
      {
        oprot.o(LControlEvent.DSN_FIELD_DESC);
        oprot.r(struct.dsn);
      }
      if (struct.isSetUnencryptedInputs())
      {
        oprot.o(LControlEvent.UNENCRYPTED_INPUTS_FIELD_DESC);
        oprot.m(struct.unencryptedInputs);
      }
      // field stop marker
      ((h6.a)oprot).x((byte)0);
      oprot.t();
    }
  }
  
  /**
   * Each getScheme call builds a new tuple scheme, the same way the standard factory does.
   */
  public static class LControlEventTupleSchemeFactory
    implements i6.b_2
  {
    private LControlEventTupleSchemeFactory() {}
    
    public LControlEvent.LControlEventTupleScheme getScheme()
    {
      return new LControlEvent.LControlEventTupleScheme();
    }
  }
  
  public static class LControlEventTupleScheme
    extends d_2
  {
    private LControlEventTupleScheme() {}
    
    public void read(h6.d_2 iprot, LControlEvent struct)
      throws f6.c_2
    {
      com.google.android.gms.ads.internal.client.a.v(iprot);
      throw null;
    }
    
    public void write(h6.d_2 oprot, LControlEvent struct)
      throws f6.c_2
    {
      com.google.android.gms.ads.internal.client.a.v(oprot);
      BitSet optionals = new BitSet();
      if (struct.isSetShowTutorial()) {
        optionals.set(0);
      }
      if (struct.isSetInstallationUuid()) {
        optionals.set(1);
      }
      if (struct.isSetAppVersion()) {
        optionals.set(2);
      }
      if (struct.isSetBuildInfo()) {
        optionals.set(3);
      }
      if (struct.isSetOsVersion()) {
        optionals.set(4);
      }
      if (struct.isSetFriendlyName()) {
        optionals.set(5);
      }
      if (struct.isSetDsn()) {
        optionals.set(6);
      }
      if (struct.isSetUnencryptedInputs()) {
        optionals.set(7);
      }
      throw null;
    }

    /**
     * Casts the struct, so any other struct type throws ClassCastException.
     */
    @Override
    public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
		write(oprot, (LControlEvent)struct);
	}

	@Override
	public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
		read(iprot, (LControlEvent)struct);
	}

  }
}
