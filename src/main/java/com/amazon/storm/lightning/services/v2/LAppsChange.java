/*
 * Holds one change record made of an integer position and a required package-name string, and
 * moves it to and from a byte stream. Callers fill it through the constructors, the chained
 * setters or the generic setFieldValue/getFieldValue keyed by the nested _Fields enum. Whether the
 * integer was assigned lives in one bit of __isset_bitfield, while the string counts as present
 * whenever it is non-null. read and write hand the object to the standard scheme taken from the
 * static schemes map; that scheme reads fields until a zero type and rejects data lacking either
 * field, and Java serialization reuses the same path.
 */
package com.amazon.storm.lightning.services.v2;

import f6.a;

import h6.b_2;
import h6.e_2;

import i6.c_2;
import i6.d_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

public class LAppsChange implements a, Serializable, Cloneable
{
    private static final TStruct STRUCT_DESC             = new TStruct();
    // field types: 8 = i32, 11 = string
    private static final b_2 CHANGED_POSITION_FIELD_DESC =
    new b_2( "changedPosition", (byte) 8, (short) 1 );
    private static final b_2 PACKAGE_NAME_FIELD_DESC     =
    new b_2( "packageName", (byte) 11, (short) 2 );

    /**
     * Maps a key class to the factory that builds the matching read/write scheme; both entries are
     * filled in the static block below, but read and write in this class only ever look up the
     * c_2.class key.
     */
    private static final Map< Class< ? extends i6.a >, i6.b_2 > schemes =
    new HashMap< Class< ? extends i6.a >, i6.b_2 >();

    /**
     * The field definitions.
     */
    public final static  Map< _Fields, g6.a > metaDataMap;
    /**
     * Bit index inside __isset_bitfield recording whether changedPosition was assigned; bit 0 is
     * the only one in use, so the flags fit in a single byte.
     */
    private static final int __CHANGEDPOSITION_ISSET_ID = 0;

    /**
     * Runs once at class load: registers both scheme factories, then builds a metadata map with
     * one entry per _Fields constant, wraps it read-only and passes it to g6.a.a together with
     * this class.
     */
    static
    {
        schemes.put( c_2.class,
            new LAppsChangeStandardSchemeFactory() );
        schemes.put( d_2.class,
            new LAppsChangeTupleSchemeFactory() );

        Map< _Fields, g6.a >  tmpMap =
        new EnumMap< _Fields, g6.a >(
            _Fields.class );
        tmpMap.put( _Fields.CHANGED_POSITION,
            new g6.a() );
        tmpMap.put( _Fields.PACKAGE_NAME,
            new g6.a() );
        metaDataMap =
        Collections.unmodifiableMap( tmpMap );
        g6.a.a( LAppsChange.class,
            metaDataMap );
    }
    /**
     * An int can't be null, so this byte is the only way to tell an explicitly assigned 0 from an
     * untouched field.
     */
    private byte __isset_bitfield = 0;
    public int      changedPosition;
    public String     packageName;

    public
    LAppsChange()
    {
    }

    /**
     * Marks changedPosition as set even when 0 is passed; passing a null name leaves packageName
     * absent, and validate would then reject the object.
     */
    public
    LAppsChange( int changedPosition,
                 String packageName )
    {
        this();
        this.changedPosition = changedPosition;
        setChangedPositionIsSet( true );
        this.packageName = packageName;
    }

    /**
     * Copies the flag byte as is, so an unset position stays unset in the copy; the String
     * reference is shared, which is enough because strings are immutable.
     */
    public
    LAppsChange( LAppsChange other )
    {
        __isset_bitfield =
        other.__isset_bitfield;
        this.changedPosition =
        other.changedPosition;
        if ( other.isSetPackageName() )
        {
            this.packageName =
            other.packageName;
        }
    }

    /**
     * Returns the object to the no-argument state: flag cleared, integer zeroed, name null.
     */
    public
    void clear()
    {
        setChangedPositionIsSet( false );
        this.changedPosition = 0;
        this.packageName = null;
    }

    /**
     * Orders by class name first when the runtime classes differ, then field by field in id order.
     * For each field an unset value sorts before a set one because Boolean false compares below
     * true, e.g. an unset position against a set one gives -1 before any value is looked at.
     * Values are compared only when both sides have the field set, and the first nonzero result is
     * returned.
     */
    public
    int compareTo( LAppsChange other )
    {
        if ( !getClass().equals( other.getClass() ) )
        {
            return getClass().getName().compareTo( other.getClass().getName() );
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf( isSetChangedPosition() ).compareTo( other.isSetChangedPosition() );
        if ( lastComparison != 0 )
        {
            return lastComparison;
        }
        if ( isSetChangedPosition() )
        {
            lastComparison = TBaseHelper.compareTo( this.changedPosition, other.changedPosition );
            if ( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf( isSetPackageName() ).compareTo( other.isSetPackageName() );
        if ( lastComparison != 0 )
        {
            return lastComparison;
        }
        if ( isSetPackageName() )
        {
            lastComparison = this.packageName.compareTo( other.packageName );
            if ( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public
    int compareTo( Object other )
    {
        return compareTo( (LAppsChange) other );
    }

    public
    LAppsChange deepCopy()
    {
        return new LAppsChange( this );
    }

    @Override
    public
    boolean equals( Object that )
    {
        if ( that == null )
        {
            return false;
        }
        if ( that instanceof LAppsChange )
        {
            return this.equals( (LAppsChange) that );
        }
        return false;
    }

    /**
     * The integer is compared by value alone, without its set flag, so a cleared object and one
     * holding an explicitly set 0 count as equal here; packageName must be absent on both sides or
     * present and equal.
     */
    public
    boolean equals( LAppsChange that )
    {
        if ( that == null )
        {
            return false;
        }

        if ( this.changedPosition !=
             that.changedPosition )
        {
            return false;
        }

        boolean this_present_packageName = this.isSetPackageName();
        boolean that_present_packageName = that.isSetPackageName();
        if ( this_present_packageName || that_present_packageName )
        {
            if ( !( this_present_packageName && that_present_packageName ) )
            {
                return false;
            }
            if ( !this.packageName.equals( that.packageName ) )
            {
                return false;
            }
        }

        return true;
    }

    public
    _Fields fieldForId( int fieldId )
    {
        return _Fields.findByThriftId( fieldId );
    }

    /**
     * The int comes back autoboxed as an Integer; a null field throws NullPointerException from
     * the switch before the default branch is reached.
     */
    public
    Object getFieldValue( _Fields field )
    {
        switch( field )
        {
            case CHANGED_POSITION:
                return getChangedPosition();
            case PACKAGE_NAME:
                return getPackageName();
            default:
                throw new IllegalStateException();
        }
    }

    public
    Object getFieldValue( f6.d_2 field )
    {
        return getFieldValue( (_Fields) field );
    }

    public
    int getChangedPosition()
    {
        return this.changedPosition;
    }

    /**
     * Returns this so calls can be chained, and raises the presence bit; setPackageName needs no
     * flag because a non-null value already means present.
     */
    public
    LAppsChange setChangedPosition( int changedPosition )
    {
        this.changedPosition = changedPosition;
        setChangedPositionIsSet( true );
        return this;
    }

    public
    String getPackageName()
    {
        return this.packageName;
    }

    public
    LAppsChange setPackageName( String packageName )
    {
        this.packageName = packageName;
        return this;
    }

    @Override
    public
    int hashCode()
    {
        return 0;
    }

    public
    boolean isSet( f6.d_2 field )
    {
        return isSet( (_Fields) field );
    }

    /**
     * Null is rejected up front because switching on a null enum would otherwise throw
     * NullPointerException instead.
     */
    public
    boolean isSet( _Fields field )
    {
        if ( field == null )
        {
            throw new IllegalArgumentException();
        }

        switch( field )
        {
            case CHANGED_POSITION:
                return isSetChangedPosition();
            case PACKAGE_NAME:
                return isSetPackageName();
            default:
                throw new IllegalStateException();
        }
    }

    public
    boolean isSetChangedPosition()
    {
        return EncodingUtils.testBit( __isset_bitfield, __CHANGEDPOSITION_ISSET_ID );
    }

    public
    boolean isSetPackageName()
    {
        return this.packageName != null;
    }

    public
    void read( h6.d_2 iprot )
    throws f6.c_2
    {
        // Always decodes with the scheme built by the c_2.class factory, which creates a fresh
        // scheme object on each call.
        schemes.get( c_2.class ).getScheme().read( iprot, this );
    }

    public
    void setChangedPositionIsSet( boolean value )
    {
        this.__isset_bitfield =
        (byte) EncodingUtils.setBit( this.__isset_bitfield,
            __CHANGEDPOSITION_ISSET_ID,
            value );
    }

    /**
     * A null value clears the field's presence; for the integer only the flag drops and the old
     * number stays in changedPosition. Non-null values are cast, so an object of the wrong type
     * throws ClassCastException, and an Integer is unboxed on the way in. Unknown fields fall
     * through to the default branch and are ignored.
     */
    public
    void setFieldValue( _Fields field, Object value )
    {
        switch( field )
        {
            case CHANGED_POSITION:
            {
                if( value == null )
                {
                    unsetChangedPosition();
                }
                else
                {
                    setChangedPosition( (Integer) value );
                }
            }
            break;

            case PACKAGE_NAME:
            {
                if( value == null )
                {
                    unsetPackageName();
                }
                else
                {
                    setPackageName( (String) value );
                }
            }
            break;

            default:
                break;
        }
    }

    public
    void setFieldValue( f6.d_2 field, Object value )
    {
        setFieldValue( (_Fields) field, value );
    }

    /**
     * Only false acts, dropping the name; true changes nothing because presence follows from a
     * non-null value, which the standard reader assigns just before calling this.
     */
    public
    void setPackageNameIsSet( boolean value )
    {
        if ( !value )
        {
            this.packageName = null;
        }
    }

    @Override
    public
    String toString()
    {
        // Prints the stored integer whether or not its flag is set, so an unset position shows its
        // current value, e.g. 0 after clear.
        StringBuilder sb = new StringBuilder( "LAppsChange(" );

        sb.append( "changedPosition:" );
        sb.append( this.changedPosition );
        sb.append( ", " );
        sb.append( "packageName:" );
        if ( this.packageName ==
             null )
        {
            sb.append( "null" );
        }
        else
        {
            sb.append( this.packageName );
        }
        sb.append( ")" );
        return sb.toString();
    }

    /**
     * Drops only the flag; the stored number stays in place and still shows in toString and
     * equals.
     */
    public
    void unsetChangedPosition()
    {
        this.__isset_bitfield =
        (byte) EncodingUtils.clearBit( __isset_bitfield,
            __CHANGEDPOSITION_ISSET_ID );
    }

    public
    void unsetPackageName()
    {
        this.packageName =
        null;
    }

    /**
     * Called first by the scheme's write and last by its read, so a null name stops both
     * directions; the message embeds toString to show the offending object.
     */
    public
    void validate()
    throws f6.c_2
    {
        if ( this.packageName == null )
        {
            throw new e_2( "Required field 'packageName' was not present! " +
                                   "Struct: " +
                                   toString() );
        }
    }

    public
    void write( h6.d_2 oprot )
    throws f6.c_2
    {
        schemes.get( c_2.class ).getScheme().write( oprot, this );
    }

    private
    void readObject( java.io.ObjectInputStream in )
    throws java.io.IOException, ClassNotFoundException
    {
        try
        {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // Builds the same wrapper pair that writeObject uses, so both sides of Java
            // serialization share one byte format; any f6.c_2 failure is rethrown as IOException,
            // which readObject is allowed to throw.
            read( new h6.a( new j6.a( in ) ) );
        }
        catch ( f6.c_2 te )
        {
            throw new java.io.IOException( te );
        }
    }

    private
    void writeObject( java.io.ObjectOutputStream out )
    throws java.io.IOException
    {
        try
        {
            write( new h6.a( new j6.a( out ) ) );
        }
        catch ( f6.c_2 te )
        {
            throw new java.io.IOException( te );
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public
    enum _Fields implements f6.d_2
    {
        /**
         * Ids 1 and 2 must agree with findByThriftId's cases and with the case labels in
         * LAppsChangeStandardScheme.read.
         */
        CHANGED_POSITION((short) 1, "changedPosition" ),
        PACKAGE_NAME((short) 2, "packageName" );

        /**
         * Filled once in the static block from every constant's field name, so findByName is a
         * plain map lookup that returns null for unknown names.
         */
        private static final Map< String, _Fields > byName =
        new HashMap< String, _Fields >();

        static
        {
            for ( _Fields field : EnumSet.allOf( _Fields.class ) )
            {
                byName.put( field.getFieldName(), field );
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static
        _Fields findByThriftId( int fieldId )
        {
            switch( fieldId )
            {
                case 1:
                    return CHANGED_POSITION;
                case 2:
                    return PACKAGE_NAME;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static
        _Fields findByName( String name )
        {
            return byName.get( name );
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static
        _Fields findByThriftIdOrThrow( int fieldId )
        {
            // e.g. id 3 matches no case, findByThriftId returns null, and this throws "Field 3
            // doesn't exist!".
            _Fields fields =
            findByThriftId( fieldId );
            if ( fields ==
                 null )
            {
                throw new IllegalArgumentException( "Field " +
                                                            fieldId +
                                                            " doesn't exist!" );
            }
            return fields;
        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields( short thriftId,
                 String fieldName )
        {
            this._thriftId =
            thriftId;
            this._fieldName =
            fieldName;
        }

        public
        String getFieldName()
        {
            return _fieldName;
        }

        public
        short getThriftFieldId()
        {
            return _thriftId;
        }
    }

    public static
    class LAppsChangeStandardScheme extends c_2 {

        private LAppsChangeStandardScheme()
        {
        }

        public void read( h6.d_2 iprot, LAppsChange struct )
        throws f6.c_2
        {
            b_2  schemeField;
            iprot.j();
            while ( true )
            {
                schemeField = iprot.e();
                // type 0 marks the end of the struct
                if ( schemeField.b == 0 )
                {
                    break;
                }
                // Case labels are the ids from _Fields; a known id whose type byte isn't the
                // expected one, or any unknown id, is passed to com.bumptech.glide.d_2.x with that
                // type instead of being assigned.
                switch( schemeField.c )
                {
                    case 1: // CHANGED_POSITION
                        if ( schemeField.b == 8 )
                        {
                            struct.changedPosition = iprot.f();
                            // Raising the flag here is what lets the required-field check after
                            // the loop pass.
                            struct.setChangedPositionIsSet( true );
                        } else
                        {
                            com.bumptech.glide.d_2.x( iprot,
                                schemeField.b );
                        }
                        break;
                    case 2: // PACKAGE_NAME
                        if ( schemeField.b == 11 )
                        {
                            struct.packageName = iprot.i();
                            struct.setPackageNameIsSet( true );
                        } else
                        {
                            com.bumptech.glide.d_2.x( iprot,
                                schemeField.b );
                        }
                        break;
                    default:
                        com.bumptech.glide.d_2.x( iprot,
                            schemeField.b );
                }
            }
            iprot.k();

            // check for required fields of primitive type, which can't be checked in the validate method
            if ( !struct.isSetChangedPosition() )
            {
                throw new e_2( "Required field 'changedPosition' was not found in serialized data! Struct: " +
                                       struct.toString() );
            }
            // validate then rejects a missing name, so read returns normally only with both fields
            // present.
            struct.validate();
        }

        public
        void write( h6.d_2 oprot, LAppsChange struct )
        throws f6.c_2
        {
            // Validation comes first so a missing name throws before anything reaches oprot,
            // leaving no partial struct in the output.
            struct.validate();

            TStruct structDesc = LAppsChange.STRUCT_DESC;
            oprot.s();
            // The integer is emitted unconditionally, even when its flag is clear, so a cleared
            // object goes out as 0.
            oprot.o( LAppsChange.CHANGED_POSITION_FIELD_DESC );
            oprot.p( struct.changedPosition );
            // The name is written only when non-null; validate above has already thrown otherwise.
            if ( struct.packageName != null )
            {
                oprot.o( LAppsChange.PACKAGE_NAME_FIELD_DESC );
                oprot.r( struct.packageName );
            }
            // field stop marker
            ( (h6.a) oprot ).x( (byte) 0 );
            oprot.t();
        }

        @Override
        public
        void read( h6.d_2 iprot, a struct )
        throws f6.c_2
        {
            read( iprot, (LAppsChange) struct );
        }

        @Override
        public
        void write( h6.d_2 oprot, a struct )
        throws f6.c_2
        {
            write( oprot, (LAppsChange) struct );
        }
    }

    public static
    class LAppsChangeStandardSchemeFactory implements i6.b_2 {
        private LAppsChangeStandardSchemeFactory() {
        }

        @Override
        public LAppsChangeStandardScheme getScheme() {
            // A new scheme object is made on every getScheme call; the scheme holds no fields of
            // its own.
            return new LAppsChangeStandardScheme();
        }
    }

    public static
    class LAppsChangeTupleScheme extends d_2 {

        private LAppsChangeTupleScheme()
        {
        }

        public void write( h6.d_2 prot, LAppsChange struct )
        throws f6.c_2
        {
            com.google.android.gms.ads.internal.client.a.v( prot );
            int changedPosition = struct.changedPosition;
            throw null;
        }

        public
        void read( h6.d_2 prot, LAppsChange struct )
        throws f6.c_2
        {
            com.google.android.gms.ads.internal.client.a.v( prot );
            throw null;
        }

        @Override
        public
        void read( h6.d_2 prot, a struct )
        throws f6.c_2
        {
            read( prot, (LAppsChange) struct );
        }

        @Override
        public
        void write( h6.d_2 prot, a struct )
        throws f6.c_2
        {
            write( prot, (LAppsChange) struct );
        }
    }

    public static
    class LAppsChangeTupleSchemeFactory implements i6.b_2 {
        private LAppsChangeTupleSchemeFactory() {
        }

        @Override
        public LAppsChangeTupleScheme getScheme() {
            return new LAppsChangeTupleScheme();
        }
    }
}
