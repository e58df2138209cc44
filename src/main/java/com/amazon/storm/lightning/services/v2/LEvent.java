/*
 * Wraps one event, either an LInputEvent with a delay or an LControlEvent with delay zero,
 * together with the metadata map inherited from LBaseObject. Each constructor assigns only one of
 * the two slots. getEvent, hashCode and toString work from whichever slot is set, checking the
 * input event first. Equality looks only at the two event slots, so delay and metadata affect
 * neither equals nor hashCode.
 */
package com.amazon.storm.lightning.services.v2;

public class LEvent extends LBaseObject
{
    private LInputEvent lInputEvent;
    private LControlEvent lControlEvent;
    /**
     * Stays 0 for control events; only the input-event constructor assigns it.
     */
    private long delay = 0;
    
    public LEvent(LControlEvent controlEvent)
    {
        super();
        this.lControlEvent = controlEvent;
    }
    
    public LInputEvent getLInputEvent()
    {
        return this.lInputEvent;
    }
    
    public LControlEvent getLControlEvent()
    {
        return this.lControlEvent;
    }
    
    public long getDelay()
    {
        return this.delay;
    }
    
    public boolean isSetLInputEvent()
    {
        return this.lInputEvent != null;
    }
    
    public boolean isSetLControlEvent()
    {
        return this.lControlEvent != null;
    }
    
    /**
     * Returns the input event when present, otherwise the control event, which is null if neither
     * was given.
     */
    public Object getEvent()
    {
        if( isSetLInputEvent() )
        {
            return lInputEvent;
        }
        return lControlEvent;
    }
    
    public boolean equals( Object that )
    {
        if( that == null )
            return false;
        if( that instanceof LEvent )
            return this.equals( (LEvent)that );
        return false;
    }
    
    /**
     * Compares slot by slot. A slot set on one side only makes the events unequal, and slots set
     * on both sides are compared with their own equals.
     */
    public boolean equals( LEvent that )
    {
        if( that == null )
            return false;
        
        boolean this_present_LInputEvent = true && this.isSetLInputEvent();
        boolean that_present_LInputEvent = true && that.isSetLInputEvent();
        if( this_present_LInputEvent || that_present_LInputEvent )
        {
            if( !( this_present_LInputEvent && that_present_LInputEvent ) )
                return false;
            if( !this.lInputEvent.equals( that.lInputEvent ) )
                return false;
        }
        
        boolean this_present_LControlEvent = true && this.isSetLControlEvent();
        boolean that_present_LControlEvent = true && that.isSetLControlEvent();
        if( this_present_LControlEvent || that_present_LControlEvent )
        {
            if( !( this_present_LControlEvent && that_present_LControlEvent ) )
                return false;
            if( !this.lControlEvent.equals( that.lControlEvent ) )
                return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the hash of the same slot that equals consults, so equal events hash alike. An
        // event with neither slot set hashes to 0.
        if( this.isSetLInputEvent() )
            return lInputEvent.hashCode();
        else
            if( this.isSetLControlEvent() )
                return lControlEvent.hashCode();
        return 0;
    }
    
    public LEvent(LInputEvent event, long delay)
    {
        super();
        this.lInputEvent = event;
        this.delay = delay;
    }
    
    /**
     * Lists only the slots that are set, adding the separator only when both are. An input event
     * therefore prints as LEvent(lInputEvent:...), and the delay never appears.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer( "LEvent(" );
        
        boolean first = true;
        
        if( isSetLInputEvent() )
        {
            sb.append( "lInputEvent:" );
            if( this.lInputEvent == null )
            {
                sb.append( "null" );
            }
            else
            {
                sb.append( this.lInputEvent );
            }
            first = false;
        }
        if( isSetLControlEvent() )
        {
            if( !first )
                sb.append( ", " );
            sb.append( "lControlEvent:" );
            if( this.lControlEvent == null )
            {
                sb.append( "null" );
            }
            else
            {
                sb.append( this.lControlEvent );
            }
        }
        sb.append( ")" );
        return sb.toString();
    }
}
