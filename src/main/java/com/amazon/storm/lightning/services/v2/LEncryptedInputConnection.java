/*
 * Carries two byte arrays, initVector and connection, as a Thrift-style struct whose field ids
 * come from TFieldMetadata. Each field counts as present exactly when its array is non-null, so
 * the set, unset, isSet and setXIsSet methods all work on nullness. The copy constructor and
 * deepCopy clone both arrays, while the plain setters and getters pass the array reference
 * through. equals and compareTo check presence before contents, and validate throws if either
 * array is missing.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

import unnamed.PermissionUtils;

public class LEncryptedInputConnection
{
    @TFieldMetadata( id = 1 )
    public byte[] initVector;
    @TFieldMetadata( id = 2 )
    public byte[] connection;
    
    public LEncryptedInputConnection()
    {
    }
    
    /**
     * Stores the given arrays by reference. Either may be null, which leaves that field unset.
     */
    public LEncryptedInputConnection( byte[] initVector, byte[] connection )
    {
        this();
        this.initVector = initVector;
        this.connection = connection;
    }
    
    /**
     * Copies each present array into a fresh array of the same length, so later writes to other's
     * bytes don't show through here. An absent field stays null, and a null other throws
     * NullPointerException.
     */
    public LEncryptedInputConnection( LEncryptedInputConnection other )
    {
        if( other.isSetInitVector() )
        {
            this.initVector = new byte[other.initVector.length];
            System.arraycopy( other.initVector, 0, this.initVector, 0, other.initVector.length );
        }
        if( other.isSetConnection() )
        {
            this.connection = new byte[other.connection.length];
            System.arraycopy( other.connection, 0, this.connection, 0, other.connection.length );
        }
    }
    
    public LEncryptedInputConnection deepCopy()
    {
        return new LEncryptedInputConnection( this );
    }
    
    public void clear()
    {
        this.initVector = null;
        this.connection = null;
    }
    
    public byte[] getInitVector()
    {
        // Both branches of the conditional yield the field, so this returns the stored array
        // itself, and a caller's writes change this object.
        return this.initVector == null ? null : this.initVector;
    }
    
    public void setInitVector( byte[] initVector )
    {
        this.initVector = initVector;
    }
    
    public void unsetInitVector()
    {
        this.initVector = null;
    }
    
    public boolean isSetInitVector()
    {
        return this.initVector != null;
    }
    
    /**
     * Passing true does nothing because presence is the array's nullness; only false has an
     * effect, clearing the field.
     */
    public void setInitVectorIsSet( boolean value )
    {
        if( !value )
        {
            this.initVector = null;
        }
    }
    
    public byte[] getConnection()
    {
        return this.connection == null ? null : this.connection;
    }
    
    public void setConnection( byte[] connection )
    {
        this.connection = connection;
    }
    
    public void unsetConnection()
    {
        this.connection = null;
    }
    
    public boolean isSetConnection()
    {
        return this.connection != null;
    }
    
    public void setConnectionIsSet( boolean value )
    {
        if( !value )
        {
            this.connection = null;
        }
    }
    
    public boolean equals( Object that )
    {
        if( that == null )
        {
            return false;
        }
        if( that instanceof LEncryptedInputConnection )
        {
            return this.equals( (LEncryptedInputConnection)that );
        }
        return false;
    }
    
    /**
     * Two instances are equal when each field is absent on both sides, or present on both with
     * bytes that TBaseHelper.compareTo reports as 0. A field present on one side only returns
     * false.
     */
    public boolean equals( LEncryptedInputConnection that )
    {
        if( that == null )
        {
            return false;
        }
        boolean this_present_initVector = true && this.isSetInitVector();
        boolean that_present_initVector = true && that.isSetInitVector();
        if( this_present_initVector || that_present_initVector )
        {
            if( !( this_present_initVector && that_present_initVector ) )
            {
                return false;
            }
            if( TBaseHelper.compareTo( this.initVector, that.initVector ) != 0 )
            {
                return false;
            }
        }
        boolean this_present_connection = true && this.isSetConnection();
        boolean that_present_connection = true && that.isSetConnection();
        if( this_present_connection || that_present_connection )
        {
            if( !( this_present_connection && that_present_connection ) )
            {
                return false;
            }
            if( TBaseHelper.compareTo( this.connection, that.connection ) != 0 )
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Orders by initVector, then by connection. For each field, presence is compared before
     * contents, and contents are compared only when this side has the field set, which by then
     * means both do. An object of another class is ranked through PermissionUtils.compareClassName
     * instead, and a null argument throws NullPointerException at getClass.
     */
    public int compareTo( Object otherObject )
    {
        if( !getClass().equals( otherObject.getClass() ) )
        {
            return PermissionUtils.compareClassName( otherObject, getClass().getName() );
        }
        LEncryptedInputConnection other = (LEncryptedInputConnection)otherObject;
        int lastComparison = 0;
        lastComparison = TBaseHelper.compareTo( isSetInitVector(), other.isSetInitVector() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetInitVector() )
        {
            lastComparison = TBaseHelper.compareTo( this.initVector, other.initVector );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo( isSetConnection(), other.isSetConnection() );
        if( lastComparison != 0 )
        {
            return lastComparison;
        }
        if( isSetConnection() )
        {
            lastComparison = TBaseHelper.compareTo( this.connection, other.connection );
            if( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        return 0;
    }
    
    /**
     * A constant stays consistent with equals for any field values, since equal objects must share
     * a hash. As a result, every instance lands in the same bucket of a hash-based collection.
     */
    public int hashCode()
    {
        return 0;
    }
    
    /**
     * Writes each field as its TBaseHelper rendering or the word null. For example, after clear()
     * the output is LEncryptedInputConnection(initVector:null, connection:null).
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "LEncryptedInputConnection(" );
        
        sb.append( "initVector:" );
        if( this.initVector == null )
        {
            sb.append( "null" );
        }
        else
        {
            TBaseHelper.toString( this.initVector, sb );
        }
        sb.append( ", " );
        sb.append( "connection:" );
        if( this.connection == null )
        {
            sb.append( "null" );
        }
        else
        {
            TBaseHelper.toString( this.connection, sb );
        }
        sb.append( ")" );
        return sb.toString();
    }
    
    /**
     * Both fields are required. The first missing one, checked initVector before connection, is
     * reported with the struct's toString in the exception message.
     */
    public void validate() throws TException
    {
        if( initVector == null )
        {
            throw new TProtocolException( "Required field 'initVector' is unset! Struct:" + toString() );
        }
        if( connection == null )
        {
            throw new TProtocolException( "Required field 'connection' is unset! Struct:" + toString() );
        }
    }
}
