/*
 * Holds an address string and an int port as a Thrift-style struct with TFieldMetadata ids 1 and
 * 2. Address presence is its nullness. Port presence is a single flag in __isset_vector, which
 * setPort and the two-argument constructor raise and which unsetPort and clear lower. equals,
 * compareTo and validate read the address first and then the port, and validate requires both.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

import unnamed.PermissionUtils;

public class LInputConnection
{
    private static final int __PORT_ISSET_ID = 0;
    /**
     * Single slot for port, false until setPort or the two-argument constructor runs, so a default
     * port of 0 counts as unset.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata( id = 1 )
    public String address;
    @TFieldMetadata( id = 2, isSetIndex = __PORT_ISSET_ID )
    public int port;
    
    public LInputConnection()
    {
    }
    
    /**
     * Copies the port flag and value and shares the address String, which is immutable. A null
     * other throws NullPointerException.
     */
    public LInputConnection( LInputConnection other )
    {
        System.arraycopy( other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length );
        if( other.isSetAddress() )
        {
            this.address = other.address;
        }
        this.port = other.port;
    }
    
    /**
     * Clears both presence states and zeroes port, so a later getPort returns 0.
     */
    public void clear()
    {
        this.address = null;
        setPortIsSet( false );
        this.port = 0;
    }
    
    public String getAddress()
    {
        return this.address;
    }
    
    public void setAddress( String address )
    {
        this.address = address;
    }
    
    public void unsetAddress()
    {
        this.address = null;
    }
    
    public boolean isSetAddress()
    {
        return this.address != null;
    }
    
    /**
     * Only false has an effect, nulling the address; true does nothing since presence is
     * non-nullness.
     */
    public void setAddressIsSet( boolean value )
    {
        if( !value )
        {
            this.address = null;
        }
    }
    
    public int getPort()
    {
        return this.port;
    }
    
    public void setPort( int port )
    {
        this.port = port;
        setPortIsSet( true );
    }
    
    /**
     * Leaves the port value in place; only the flag drops.
     */
    public void unsetPort()
    {
        __isset_vector[__PORT_ISSET_ID] = false;
    }
    
    public boolean isSetPort()
    {
        return __isset_vector[__PORT_ISSET_ID];
    }
    
    public void setPortIsSet( boolean value )
    {
        __isset_vector[__PORT_ISSET_ID] = value;
    }
    
    public boolean equals( Object that )
    {
        if( that == null )
        {
            return false;
        }
        if( that instanceof LInputConnection )
        {
            return this.equals( (LInputConnection)that );
        }
        return false;
    }
    
    /**
     * The address must be absent on both sides, or present on both and equal by String.equals.
     * Port is compared by value without its flag, so an unset port of 0 matches a set port of 0.
     */
    public boolean equals( LInputConnection that )
    {
        if( that == null )
        {
            return false;
        }
        boolean this_present_address = true && this.isSetAddress();
        boolean that_present_address = true && that.isSetAddress();
        if( this_present_address || that_present_address )
        {
            if( !( this_present_address && that_present_address ) )
            {
                return false;
            }
            if( !this.address.equals( that.address ) )
            {
                return false;
            }
        }
        return this.port == that.port;
    }
    
    /**
     * Orders by address, then port, returning the first non-zero result. For each field the
     * presence is compared before the value, and values are compared only when set. An object of
     * another class is ranked through PermissionUtils.compareClassName, and a null argument throws
     * NullPointerException.
     */
    public int compareTo( Object otherObject )
    {
        if( !getClass().equals( otherObject.getClass() ) )
        {
            return PermissionUtils.compareClassName( otherObject, getClass().getName() );
        }
        LInputConnection other = (LInputConnection)otherObject;
        int lastComparison = 0;
        lastComparison = TBaseHelper.compareTo( isSetAddress(), other.isSetAddress() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetAddress() )
        {
            lastComparison = TBaseHelper.compareTo( this.address, other.address );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo( isSetPort(), other.isSetPort() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetPort() )
        {
            lastComparison = TBaseHelper.compareTo( this.port, other.port );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        return 0;
    }
    
    public int hashCode()
    {
        return 0;
    }
    
    /**
     * Writes port's value even when unset. For example, a new instance prints as
     * LInputConnection(address:null, port:0).
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "LInputConnection(" );
        
        sb.append( "address:" );
        if( this.address == null )
        {
            sb.append( "null" );
        }
        else
        {
            sb.append( this.address );
        }
        sb.append( ", " );
        sb.append( "port:" );
        sb.append( this.port );
        sb.append( ")" );
        return sb.toString();
    }
    
    /**
     * Address is checked by nullness and port by its flag. A default instance given only
     * setAddress therefore still fails on port.
     */
    public void validate() throws TException
    {
        if( address == null )
        {
            throw new TProtocolException( "Required field 'address' is unset! Struct:" + toString() );
        }
        if( !isSetPort() )
        {
            throw new TProtocolException( "Required field 'port' is unset! Struct:" + toString() );
        }
    }
    
    /**
     * Raises only the port flag, since the address counts as present whenever it is non-null.
     * Passing a null address leaves it unset, and validate then fails.
     */
    public LInputConnection( String address, int port )
    {
        this();
        this.address = address;
        this.port = port;
        setPortIsSet( true );
    }
}
