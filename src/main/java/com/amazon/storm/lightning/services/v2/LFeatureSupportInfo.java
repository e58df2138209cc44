/*
 * Holds a list of feature strings plus three primitive fields, serverVersion, forceUpgrade and
 * minClientVersion, with TFieldMetadata ids 1 to 4. Primitives can't be null, so their presence
 * lives in a three-slot boolean array indexed by the ISSET_ID constants. The setters, unset
 * methods, clear and the full constructor keep that array in step, while the list's presence is
 * its nullness. deepCopy and the copy constructor copy the flags and rebuild the list. equals,
 * compareTo and validate read the fields in declaration order.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PermissionUtils;

@SuppressWarnings( { "all" } )
public class LFeatureSupportInfo
{
    // Indexes into __isset_vector and is also named by isSetIndex in the field annotations. Each
    // primitive field owns one slot.
    private static final int __SERVERVERSION_ISSET_ID = 0;
    private static final int __FORCEUPGRADE_ISSET_ID = 1;
    private static final int __MINCLIENTVERSION_ISSET_ID = 2;
    // Holds one flag per primitive field, all false at construction. A default instance therefore
    // reports every primitive unset even though the values read 0 or false.
    private boolean[] __isset_vector = new boolean[3];
    @TFieldMetadata( id = 1 )
    public List<String> featureList;
    @TFieldMetadata( id = 2, isSetIndex = __SERVERVERSION_ISSET_ID )
    public int serverVersion;
    @TFieldMetadata( id = 3, isSetIndex = __FORCEUPGRADE_ISSET_ID )
    public boolean forceUpgrade;
    @TFieldMetadata( id = 4, isSetIndex = __MINCLIENTVERSION_ISSET_ID )
    public int minClientVersion;
    
    public LFeatureSupportInfo()
    {
    }
    
    // Marks all three primitives set, so an instance built here passes validate as long as
    // featureList is non-null.
    public LFeatureSupportInfo( List<String> featureList, int serverVersion, boolean forceUpgrade,
            int minClientVersion )
    {
        this();
        this.featureList = featureList;
        this.serverVersion = serverVersion;
        setServerVersionIsSet( true );
        this.forceUpgrade = forceUpgrade;
        setForceUpgradeIsSet( true );
        this.minClientVersion = minClientVersion;
        setMinClientVersionIsSet( true );
    }
    
    // Copies the flag array first, then builds a new ArrayList holding the same String references.
    // Adding to or removing from either list leaves the other alone, and a null list stays null.
    // Primitives are copied by value.
    public LFeatureSupportInfo( LFeatureSupportInfo other )
    {
        System.arraycopy( other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length );
        if( other.isSetFeatureList() )
        {
            List<String> __this__featureList = new ArrayList<String>();
            for( String other_element : other.featureList )
            {
                __this__featureList.add( other_element );
            }
            this.featureList = __this__featureList;
        }
        this.serverVersion = other.serverVersion;
        this.forceUpgrade = other.forceUpgrade;
        this.minClientVersion = other.minClientVersion;
    }
    
    public LFeatureSupportInfo deepCopy()
    {
        return new LFeatureSupportInfo( this );
    }
    
    // Lowers every flag and also zeroes the values. The unset methods, by contrast, only clear a
    // flag and leave the old value readable through the getter.
    public void clear()
    {
        this.featureList = null;
        setServerVersionIsSet( false );
        this.serverVersion = 0;
        setForceUpgradeIsSet( false );
        this.forceUpgrade = false;
        setMinClientVersionIsSet( false );
        this.minClientVersion = 0;
    }
    
    public int getFeatureListSize()
    {
        return ( this.featureList == null ) ? 0 : this.featureList.size();
    }
    
    public Iterator<String> getFeatureListIterator()
    {
        // Returns null rather than an empty iterator when the list is absent, so callers must
        // check before iterating. getFeatureListSize reports 0 in the same case.
        return ( this.featureList == null ) ? null : this.featureList.iterator();
    }
    
    // Creates the list on first use. For example, calling this after clear() leaves a one-element
    // list and makes featureList count as present.
    public void addToFeatureList( String elem )
    {
        if( this.featureList == null )
        {
            this.featureList = new ArrayList<String>();
        }
        this.featureList.add( elem );
    }
    
    public List<String> getFeatureList()
    {
        return this.featureList;
    }
    
    public void setFeatureList( java.util.List<String> featureList )
    {
        this.featureList = featureList;
    }
    
    public void unsetFeatureList()
    {
        this.featureList = null;
    }
    
    public boolean isSetFeatureList()
    {
        return this.featureList != null;
    }
    
    // True is a no-op because list presence is its nullness; false drops the list.
    public void setFeatureListIsSet( boolean value )
    {
        if( !value )
        {
            this.featureList = null;
        }
    }
    
    public int getServerVersion()
    {
        return this.serverVersion;
    }
    
    public void setServerVersion( int serverVersion )
    {
        this.serverVersion = serverVersion;
        setServerVersionIsSet( true );
    }
    
    // Clears only the flag. serverVersion keeps its value, so getServerVersion still returns it.
    public void unsetServerVersion()
    {
        __isset_vector[__SERVERVERSION_ISSET_ID] = false;
    }
    
    public boolean isSetServerVersion()
    {
        return __isset_vector[__SERVERVERSION_ISSET_ID];
    }
    
    public void setServerVersionIsSet( boolean value )
    {
        __isset_vector[__SERVERVERSION_ISSET_ID] = value;
    }
    
    public boolean isForceUpgrade()
    {
        return this.forceUpgrade;
    }
    
    public void setForceUpgrade( boolean forceUpgrade )
    {
        this.forceUpgrade = forceUpgrade;
        setForceUpgradeIsSet( true );
    }
    
    public void unsetForceUpgrade()
    {
        __isset_vector[__FORCEUPGRADE_ISSET_ID] = false;
    }
    
    public boolean isSetForceUpgrade()
    {
        return __isset_vector[__FORCEUPGRADE_ISSET_ID];
    }
    
    public void setForceUpgradeIsSet( boolean value )
    {
        __isset_vector[__FORCEUPGRADE_ISSET_ID] = value;
    }
    
    public int getMinClientVersion()
    {
        return this.minClientVersion;
    }
    
    public void setMinClientVersion( int minClientVersion )
    {
        this.minClientVersion = minClientVersion;
        setMinClientVersionIsSet( true );
    }
    
    public void unsetMinClientVersion()
    {
        __isset_vector[__MINCLIENTVERSION_ISSET_ID] = false;
    }
    
    public boolean isSetMinClientVersion()
    {
        return __isset_vector[__MINCLIENTVERSION_ISSET_ID];
    }
    
    public void setMinClientVersionIsSet( boolean value )
    {
        __isset_vector[__MINCLIENTVERSION_ISSET_ID] = value;
    }
    
    public boolean equals( Object that )
    {
        if( that == null )
        {
            return false;
        }
        if( that instanceof LFeatureSupportInfo )
        {
            return this.equals( (LFeatureSupportInfo)that );
        }
        return false;
    }
    
    // A featureList present on one side only makes the objects unequal, and lists present on both
    // sides are compared with List.equals, element by element in order. The three primitives are
    // compared by value alone, without their flags, so an unset serverVersion of 0 equals a set
    // serverVersion of 0.
    public boolean equals( LFeatureSupportInfo that )
    {
        if( that == null )
        {
            return false;
        }
        boolean this_present_featureList = true && this.isSetFeatureList();
        boolean that_present_featureList = true && that.isSetFeatureList();
        if( this_present_featureList || that_present_featureList )
        {
            if( !( this_present_featureList && that_present_featureList ) )
            {
                return false;
            }
            if( !this.featureList.equals( that.featureList ) )
            {
                return false;
            }
        }
        if( this.serverVersion != that.serverVersion )
        {
            return false;
        }
        if( this.forceUpgrade != that.forceUpgrade )
        {
            return false;
        }
        return this.minClientVersion == that.minClientVersion;
    }
    
    // Ranks by featureList, serverVersion, forceUpgrade and then minClientVersion, returning the
    // first non-zero result. For each field the presence flags are compared before the values, and
    // values are compared only when set. For example, two instances that differ only in a set
    // minClientVersion of 3 versus 5 are ordered by that last comparison. An object of another
    // class is ranked through PermissionUtils.compareClassName.
    public int compareTo( Object otherObject )
    {
        if( !getClass().equals( otherObject.getClass() ) )
        {
            return PermissionUtils.compareClassName( otherObject, getClass().getName() );
        }
        LFeatureSupportInfo other = (LFeatureSupportInfo)otherObject;
        int lastComparison = 0;
        lastComparison = TBaseHelper.compareTo( isSetFeatureList(), other.isSetFeatureList() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetFeatureList() )
        {
            lastComparison = TBaseHelper.compareTo( this.featureList, other.featureList );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo( isSetServerVersion(), other.isSetServerVersion() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetServerVersion() )
        {
            lastComparison = TBaseHelper.compareTo( this.serverVersion, other.serverVersion );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo( isSetForceUpgrade(), other.isSetForceUpgrade() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetForceUpgrade() )
        {
            lastComparison = TBaseHelper.compareTo( this.forceUpgrade, other.forceUpgrade );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo( isSetMinClientVersion(), other.isSetMinClientVersion() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetMinClientVersion() )
        {
            lastComparison = TBaseHelper.compareTo( this.minClientVersion, other.minClientVersion );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        return 0;
    }
    
    // A constant, so it agrees with equals whatever the fields hold.
    public int hashCode()
    {
        return 0;
    }
    
    // Prints every field regardless of its flag, so an unset primitive shows its current value.
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "LFeatureSupportInfo(" );
        sb.append( "featureList:" );
        if( this.featureList == null )
        {
            sb.append( "null" );
        }
        else
        {
            sb.append( this.featureList );
        }
        sb.append( ", " );
        sb.append( "serverVersion:" );
        // serverVersion and the label of the next field are passed to PermissionUtils.append, so
        // the output between these two fields depends on that helper.
        PermissionUtils.append( sb, this.serverVersion, ", ", "forceUpgrade:" );
        sb.append( this.forceUpgrade );
        sb.append( ", " );
        sb.append( "minClientVersion:" );
        sb.append( this.minClientVersion );
        sb.append( ")" );
        return sb.toString();
    }
    
    // Reports the first missing field in declaration order.
    public void validate() throws TException
    {
        if( featureList == null )
        {
            throw new TProtocolException( "Required field 'featureList' is unset! Struct:" + toString() );
        }
        // Primitives are checked through their flags because their values can't be null. A
        // default-constructed instance fails here even after featureList is set, since
        // serverVersion holds 0 with its flag false.
        if( !isSetServerVersion() )
        {
            throw new TProtocolException( "Required field 'serverVersion' is unset! Struct:" + toString() );
        }
        if( !isSetForceUpgrade() )
        {
            throw new TProtocolException( "Required field 'forceUpgrade' is unset! Struct:" + toString() );
        }
        if( !isSetMinClientVersion() )
        {
            throw new TProtocolException( "Required field 'minClientVersion' is unset! Struct:" + toString() );
        }
    }
}
