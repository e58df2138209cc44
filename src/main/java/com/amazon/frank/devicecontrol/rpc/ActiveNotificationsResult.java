/*
 * Holds the reply to a request for active notifications: an integer result code plus an optional
 * list of NotificationInfo entries, laid out as Thrift-style fields whose numeric ids come from
 * the field annotations. An int cannot be null, so whether the code was assigned is tracked in a
 * one-slot boolean vector. The list counts as present whenever it is non-null. Copying, equality,
 * hashing, ordering and printing all read the code first and then the list.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PermissionUtils;

public class ActiveNotificationsResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 records whether resultCode was explicitly assigned; the constructors, setters, clear
     * and compareTo read or write this slot directly.
     */
    private boolean[] __isset_vector;
    /**
     * isSetIndex=0 ties this field to slot 0 of the isset vector.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public List<NotificationInfo> notifications;

    public ActiveNotificationsResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Marks resultCode as set even when the value is 0, so a result built here orders differently
     * in compareTo from one built by the no-argument constructor. The list is stored by reference,
     * not copied.
     */
    public ActiveNotificationsResult(int resultCode, List<NotificationInfo> notifications) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.notifications = notifications;
    }

    /**
     * Copies the isset flags and the code, then builds a new list whose elements are each rebuilt
     * through NotificationInfo's copy constructor. Adding to or removing from the copy's list
     * therefore leaves the source list unchanged, and a null source list stays null.
     */
    public ActiveNotificationsResult(ActiveNotificationsResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.notifications != null) {
            List<NotificationInfo> __this__notifications = new ArrayList<>();
            for (NotificationInfo other_element : other.notifications) {
                __this__notifications.add(new NotificationInfo(other_element));
            }
            this.notifications = __this__notifications;
        }
    }

    public ActiveNotificationsResult deepCopy() {
        return new ActiveNotificationsResult(this);
    }

    /**
     * Returns the object to its no-argument state: flag cleared, code zero, list absent.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.notifications = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Reports 0 both for an absent list and for an empty one; use isSetNotifications to tell them
     * apart.
     */
    public int getNotificationsSize() {
        if (this.notifications == null) {
            return 0;
        }
        return this.notifications.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping.
     */
    public Iterator<NotificationInfo> getNotificationsIterator() {
        if (this.notifications == null) {
            return null;
        }
        return this.notifications.iterator();
    }

    /**
     * Creates the list on first use, so adding to an absent list makes the field present.
     */
    public void addToNotifications(NotificationInfo elem) {
        if (this.notifications == null) {
            this.notifications = new ArrayList();
        }
        this.notifications.add(elem);
    }

    public List<NotificationInfo> getNotifications() {
        return this.notifications;
    }

    public void setNotifications(List<NotificationInfo> notifications) {
        this.notifications = notifications;
    }

    public void unsetNotifications() {
        this.notifications = null;
    }

    public boolean isSetNotifications() {
        return this.notifications != null;
    }

    /**
     * Passing true has no effect, because the list only counts as set once a non-null list is
     * assigned.
     */
    public void setNotificationsIsSet(boolean value) {
        if (!value) {
            this.notifications = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ActiveNotificationsResult) {
            return equals((ActiveNotificationsResult) that);
        }
        return false;
    }

    /**
     * Compares resultCode by value only and ignores its isset flag, so an unset code and an
     * explicit 0 are equal here. The list must be absent on both sides, or present on both and
     * equal element by element in order. For example, code 5 with no list and code 5 with an empty
     * list are unequal.
     */
    public boolean equals(ActiveNotificationsResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_notifications;
        if (this.notifications != null) {
            this_present_notifications = true;
        } else {
            this_present_notifications = false;
        }
        boolean that_present_notifications;
        if (that.notifications != null) {
            that_present_notifications = true;
        } else {
            that_present_notifications = false;
        }
        if (this_present_notifications || that_present_notifications) {
            if (this_present_notifications && that_present_notifications) {
                if (!this.notifications.equals(that.notifications)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Appends the code, then a presence flag, then the list only when it is present, so the
        // hash reads the same fields that equals compares.
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean present_notifications;
        if (this.notifications != null) {
            present_notifications = true;
        } else {
            present_notifications = false;
        }
        builder.append(present_notifications);
        if (present_notifications) {
            builder.append(this.notifications);
        }
        return builder.toHashCode();
    }

    /**
     * Objects of another class are ordered through PermissionUtils.compareClassName with this
     * class's name; other must be non-null, since getClass is called on it. For the same class it
     * checks each field in id order, comparing first whether the field is set and then its value,
     * and returns at the first difference.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return PermissionUtils.compareClassName(other, getClass().getName());
        }
        ActiveNotificationsResult typedOther = (ActiveNotificationsResult) other;
        int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The code values are compared only when this side's flag is set, because the step above
        // already guarantees that both flags match.
        if (this.__isset_vector[0]) {
            int lastComparison2 = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = TBaseHelper.compareTo(this.notifications != null, typedOther.notifications != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        // Both presence flags match at this point, so a null list on this side means both lists
        // are absent and the objects tie.
        if (this.notifications == null) {
            return 0;
        }
        int lastComparison4 = TBaseHelper.compareTo(this.notifications, typedOther.notifications);
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        return 0;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("ActiveNotificationsResult(");
        buffer.append("resultCode:");
        PermissionUtils.appendAll(buffer, this.resultCode, ", ", "notifications:");
        // An absent list prints as the word null; a present one uses the List's own toString.
        if (this.notifications == null) {
            buffer.append("null");
        } else {
            buffer.append(this.notifications);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public void validate() throws TException {
    }
}
