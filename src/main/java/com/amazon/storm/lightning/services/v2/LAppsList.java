/*
 * Holds a required list of LApplication records and moves it to and from a byte stream. The list
 * counts as present whenever the reference is non-null, so no flag byte is kept; addToApplications
 * creates the list lazily, and the copy constructor deep-copies each element. read and write go
 * through the standard scheme from the static schemes map: reading rebuilds the list element by
 * element through LApplication.read, and writing emits a list header and then each element's own
 * write. Both directions call validate, so a null list is never written and a stream without the
 * list is rejected.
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

public class LAppsList implements a, Serializable, Cloneable
{
    private static final TStruct STRUCT_DESC         =
    new TStruct();
    // field type 15 = list
    private static final b_2 APPLICATIONS_FIELD_DESC =
    new b_2( "applications", (byte) 15, (short) 1 );

    /**
     * Maps a key class to its scheme factory; the static block fills both entries, but read and
     * write below only look up the c_2.class key.
     */
    private static final Map< Class< ? extends i6.a >, i6.b_2 > schemes =
    new HashMap< Class< ? extends i6.a >, i6.b_2 >();

    /**
     * The field definitions.
     */
    public final static  Map< _Fields, g6.a > metaDataMap;
    /**
     * Null means absent; the size and iterator helpers treat null specially rather than
     * substituting an empty list.
     */
    public List< LApplication > applications;

    /**
     * Runs once at class load: registers both scheme factories and publishes a read-only metadata
     * map holding the single APPLICATIONS entry, passed to g6.a.a with this class.
     */
    static
    {
        schemes.put( c_2.class,
            new LAppsListStandardSchemeFactory() );
        schemes.put( d_2.class,
            new LAppsListTupleSchemeFactory() );

        Map< _Fields, g6.a >  tmpMap =
        new EnumMap< _Fields, g6.a >(
            _Fields.class );
        tmpMap.put( _Fields.APPLICATIONS,
            new g6.a() );
        metaDataMap =
        Collections.unmodifiableMap( tmpMap );
        g6.a.a( LAppsList.class,
            metaDataMap );
    }
    public
    LAppsList()
    {
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here;
     * the copy constructor gives an independent copy instead.
     */
    public
    LAppsList( List< LApplication > applications )
    {
        this();
        this.applications = applications;
    }

    /**
     * Each element is copied with new LApplication(other_element), so the new object shares no
     * LApplication instances with other; when other's list is null the copy keeps null, not an
     * empty list.
     */
    public
    LAppsList( LAppsList other )
    {
        if ( other.isSetApplications() )
        {
            List< LApplication > __this__applications =
            new ArrayList< LApplication >();
            for ( LApplication other_element : other.applications )
            {
                __this__applications.add(
                new LApplication( other_element ) );
            }
            this.applications =
            __this__applications;
        }
    }

    /**
     * Creates an ArrayList on first use, so on a fresh object this turns an absent list into a
     * one-element list; a null elem is added as is.
     */
    public
    void addToApplications( LApplication elem )
    {
        if ( this.applications ==
             null )
        {
            this.applications =
            new ArrayList< LApplication >();
        }
        this.applications.add(
            elem );
    }

    public
    void clear()
    {
        this.applications =
        null;
    }

    /**
     * Class name decides first when the runtime classes differ; then an absent list sorts before a
     * present one, and only two present lists are handed to TBaseHelper.compareTo.
     */
    public
    int compareTo( LAppsList other )
    {
        if ( !getClass().equals( other.getClass() ) )
        {
            return getClass().getName().compareTo( other.getClass().getName() );
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf( isSetApplications() ).compareTo( other.isSetApplications() );
        if ( lastComparison != 0 )
        {
            return lastComparison;
        }
        if ( isSetApplications() )
        {
            lastComparison = TBaseHelper.compareTo( this.applications, other.applications );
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
        return compareTo( (LAppsList) other );
    }

    public
    LAppsList deepCopy()
    {
        return new LAppsList( this );
    }

    @Override
    public
    boolean equals( Object that )
    {
        if ( that == null )
        {
            return false;
        }
        if ( that instanceof LAppsList )
        {
            return this.equals( (LAppsList) that );
        }
        return false;
    }

    /**
     * Two absent lists are equal and one absent against one present is not; otherwise List.equals
     * compares element by element through LApplication.equals, so order matters.
     */
    public
    boolean equals( LAppsList that )
    {
        if ( that == null )
        {
            return false;
        }

        boolean this_present_applications = this.isSetApplications();
        boolean that_present_applications = that.isSetApplications();
        if ( this_present_applications || that_present_applications )
        {
            if ( !( this_present_applications && that_present_applications ) )
            {
                return false;
            }
            if ( !this.applications.equals( that.applications ) )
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

    public
    Object getFieldValue( _Fields field )
    {
        switch( field )
        {
            case APPLICATIONS:
                return getApplications();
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
    List< LApplication > getApplications()
    {
        return this.applications;
    }

    public
    LAppsList setApplications( List< LApplication > applications )
    {
        this.applications =
        applications;
        return this;
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping; getApplicationsSize instead reports 0 for an absent list.
     */
    public
    Iterator< LApplication > getApplicationsIterator()
    {
        return ( this.applications ==
                 null ) ? null : this.applications.iterator();
    }

    public
    int getApplicationsSize()
    {
        return ( this.applications ==
                 null ) ? 0 : this.applications.size();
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

    public
    boolean isSet( _Fields field )
    {
        if ( field == null )
        {
            throw new IllegalArgumentException();
        }

        switch( field )
        {
            case APPLICATIONS:
                return isSetApplications();
            default:
                throw new IllegalStateException();
        }
    }

    public
    boolean isSetApplications()
    {
        return this.applications != null;
    }

    public
    void read( h6.d_2 iprot )
    throws f6.c_2
    {
        schemes.get( c_2.class ).getScheme().read( iprot, this );
    }

    /**
     * Only false has an effect; true leaves the field alone because presence already follows from
     * a non-null list, which the reader assigns first.
     */
    public
    void setApplicationsIsSet( boolean value )
    {
        if ( !value )
        {
            this.applications =
            null;
        }
    }

    /**
     * A null value unsets the list. Any other value goes through an unchecked generic cast: a
     * non-List throws ClassCastException, but a list holding other element types is accepted here
     * and fails only later where an element is used as LApplication.
     */
    public
    void setFieldValue( _Fields field, Object value )
    {
        switch( field )
        {
            case APPLICATIONS:
            {
                if( value == null )
                {
                    unsetApplications();
                }
                else
                {
                    setApplications( (List< LApplication >) value );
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

    @Override
    public
    String toString()
    {
        StringBuilder sb = new StringBuilder( "LAppsList(" );

        sb.append( "applications:" );
        if ( this.applications ==
             null )
        {
            sb.append( "null" );
        }
        else
        {
            // Appends the list's own toString, which prints each element's toString in order.
            sb.append( this.applications );
        }
        sb.append( ")" );
        return sb.toString();
    }

    public
    void unsetApplications()
    {
        this.applications =
        null;
    }

    /**
     * The only required-field check for this struct; the scheme's read calls it last and its write
     * calls it first.
     */
    public
    void validate()
    throws f6.c_2
    {
        if ( this.applications == null )
        {
            throw new e_2( "Required field 'applications' was not present! " +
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
    void readObject( ObjectInputStream in )
    throws IOException, ClassNotFoundException
    {
        try
        {
            // Reads back through the same wrapper pair writeObject builds; no flag byte needs
            // resetting because presence is just the null check on the list.
            read( new h6.a( new j6.a( in ) ) );
        }
        catch ( f6.c_2 te )
        {
            throw new IOException( te );
        }
    }

    private
    void writeObject( ObjectOutputStream out )
    throws IOException
    {
        try
        {
            write( new h6.a(
                new j6.a( out ) ) );
        }
        catch ( f6.c_2 te )
        {
            throw new IOException( te );
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public
    enum _Fields implements f6.d_2
    {
        /**
         * Id 1 must agree with findByThriftId and with the case label in
         * LAppsListStandardScheme.read.
         */
        APPLICATIONS((short) 1, "applications" );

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
                    return APPLICATIONS;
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
    class LAppsListStandardScheme extends c_2 {

        private LAppsListStandardScheme()
        {
        }

        public void read( h6.d_2 iprot, LAppsList struct )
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
                // Only id 1 with the list type byte is decoded; anything else is passed to
                // com.bumptech.glide.d_2.x with its type, and the loop carries on.
                switch( schemeField.c )
                {
                    case 1: // APPLICATIONS
                        if ( schemeField.b == 15 )
                        {
                            {
                                h6.c_2 _list_object =
                                iprot.h();
                                // A negative count is refused before any list is allocated;
                                // without this the for loop below would just run zero times and
                                // the bad count would go unnoticed.
                                if ( _list_object.b < 0 )
                                {
                                    throw new e_2( "Negative length for field 'applications': " +
                                                           _list_object.b );
                                }
                                // A fresh list replaces whatever the struct held, so reading into
                                // a reused object never appends to old contents; a count of 0
                                // yields an empty but present list, which passes validate.
                                struct.applications = new ArrayList< LApplication >();
                                LApplication _elem;
                                for ( int _i = 0; _i < _list_object.b; ++_i )
                                {
                                    // Each element gets its own new object and reads itself from
                                    // the same iprot, so its bytes are consumed before the next
                                    // iteration starts.
                                    _elem = new LApplication();
                                    _elem.read( iprot );
                                    struct.applications.add( _elem );
                                }
                            }
                            struct.setApplicationsIsSet( true );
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

            // Rejects a stream that never carried field 1, but only when applications was still
            // null; a reused object keeps its earlier list and passes.
            struct.validate();
        }

        public
        void write( h6.d_2 oprot, LAppsList struct )
        throws f6.c_2
        {
            // Runs before any output so a null list throws without writing a partial struct.
            struct.validate();

            TStruct structDesc = LAppsList.STRUCT_DESC;
            oprot.s();
            if ( struct.applications !=
                 null )
            {
                oprot.o( LAppsList.APPLICATIONS_FIELD_DESC );
                {
                    // compact list header: short lists pack size and element type into one byte
                    int size = struct.applications.size();
                    // The cast means write works only when oprot is an h6.a; any other
                    // implementation throws ClassCastException here.
                    h6.a compactProt = (h6.a) oprot;
                    byte[] compactTypes = h6.a.k;
                    // Sizes up to 14 fit in the high four bits beside compactTypes[12]: 3 elements
                    // give (3 << 4) | compactTypes[12], which puts 0x3 in the high half. A size of
                    // 15 would give 0xf0, the same high half the else branch uses, so 15 and up
                    // take that branch; e.g. 20 writes compactTypes[12] | 0xf0 and then passes 20
                    // to z.
                    if ( size <= 14 )
                    {
                        compactProt.x( (byte) ( size << 4 | compactTypes[12] ) );
                    }
                    else
                    {
                        compactProt.x( (byte) ( compactTypes[12] | 0xf0 ) );
                        compactProt.z( size );
                    }
                    // Elements are written in list order through each LApplication's own write, so
                    // the reader's loop rebuilds them in the same order.
                    for ( LApplication _iter35 : struct.applications )
                    {
                        _iter35.write( oprot );
                    }
                }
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
            read( iprot, (LAppsList) struct );
        }

        @Override
        public
        void write( h6.d_2 oprot, a struct )
        throws f6.c_2
        {
            write( oprot, (LAppsList) struct );
        }
    }

    public static
    class LAppsListStandardSchemeFactory implements i6.b_2 {
        private LAppsListStandardSchemeFactory() {
        }

        @Override
        public LAppsListStandardScheme getScheme() {
            // A new scheme object is made on every getScheme call; the scheme holds no fields of
            // its own.
            return new LAppsListStandardScheme();
        }
    }

    public static
    class LAppsListTupleScheme extends d_2 {

        private LAppsListTupleScheme()
        {
        }

        public void write( h6.d_2 prot, LAppsList struct )
        throws f6.c_2
        {
            com.google.android.gms.ads.internal.client.a.v( prot );
            struct.applications.size();
            throw null;
        }

        public
        void read( h6.d_2 prot, LAppsList struct )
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
            read( prot, (LAppsList) struct );
        }

        @Override
        public
        void write( h6.d_2 prot, a struct )
        throws f6.c_2
        {
            write( prot, (LAppsList) struct );
        }
    }

    public static
    class LAppsListTupleSchemeFactory implements i6.b_2 {
        private LAppsListTupleSchemeFactory() {
        }

        @Override
        public LAppsListTupleScheme getScheme() {
            return new LAppsListTupleScheme();
        }
    }
}
