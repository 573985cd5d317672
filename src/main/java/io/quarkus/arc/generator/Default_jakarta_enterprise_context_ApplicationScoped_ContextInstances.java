/*
 * Keeps at most nine context instance handles, each in its own volatile field selected by a fixed
 * string id, in place of a map. computeIfAbsent, getIfPresent and remove switch on the id to reach
 * one slot, and ids outside the fixed set raise IllegalArgumentException. Creation and removal
 * lock a per-slot lock, which is itself created on first need by a compare-and-set through a
 * static field updater. Plain lookups and getAllPresent read the volatile fields without locking.
 * removeEach empties all nine slots first and only then hands the taken handles to the consumer.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Slot numbers 0 to 8 tie together a handle field, a lock field, a lock updater and the compute,
 * take and lazy-lock methods with the same number. A new slot needs all of these, plus a case in
 * each of the three switches and entries in getAllPresent and removeEach.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Volatile, so a handle stored under the lock is seen whole by the lock-free reads in
     * getIfPresent, getAllPresent and the fast paths of the compute and take methods; null means
     * the slot is empty.
     */
    private volatile ContextInstanceHandle handle0;
    /**
     * Each updater does compare-and-set on the lock field with the same number; all are assigned
     * in the static block near the end of the class.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_0_UPDATER;
    private volatile ContextInstanceHandle handle1;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_1_UPDATER;
    private volatile ContextInstanceHandle handle2;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_2_UPDATER;
    private volatile ContextInstanceHandle handle3;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_3_UPDATER;
    private volatile ContextInstanceHandle handle4;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_4_UPDATER;
    private volatile ContextInstanceHandle handle5;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_5_UPDATER;
    private volatile ContextInstanceHandle handle6;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_6_UPDATER;
    private volatile ContextInstanceHandle handle7;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_7_UPDATER;
    private volatile ContextInstanceHandle handle8;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK_8_UPDATER;

    /**
     * Lock fields start null and are written only through their updater, never cleared, so a slot
     * that is only read never allocates a lock. They must stay volatile and of type Lock for the
     * updaters to bind, and their declaration order does not matter.
     */
    private volatile Lock lock1;
    private volatile Lock lock7;
    private volatile Lock lock0;
    private volatile Lock lock4;
    private volatile Lock lock5;
    private volatile Lock lock3;
    private volatile Lock lock6;
    private volatile Lock lock2;
    private volatile Lock lock8;

    /**
     * Returns the handle for the id, calling the supplier only when the slot is empty; the
     * supplier's result is cast to ContextInstanceHandle, so it must return one or null.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String id, Supplier constructor) {
        // A null id makes the String switch throw NullPointerException before any case is tried.
        // The id-to-slot mapping here must match the ones in getIfPresent and remove, or a handle
        // created in one slot would be looked up or removed from another.
        switch(id) {
            case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                return computeHandle1(constructor);
            case "3h0RwO30CHo6rN3NOshtPVy3WRw":
                return computeHandle7(constructor);
            case "gPsKPim82hP3ok2h9lUuRtQfVuc":
                return computeHandle0(constructor);
            case "yRfZRVWjf5yeVWAdwxUChTx6GDs":
                return computeHandle4(constructor);
            case "A6fHuPeRkLbXB4OU092ym5_m7QQ":
                return computeHandle5(constructor);
            case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                return computeHandle3(constructor);
            case "5-_K_D2GGPxdNZ69Rhx-CKLdpO0":
                return computeHandle6(constructor);
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return computeHandle2(constructor);
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return computeHandle8(constructor);
            default:
                // Ids outside the nine fixed strings are rejected, so the container never holds
                // more than its fields.
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * A single volatile read with no lock and no creation; a known id whose slot is empty, for
     * instance after remove, gives null.
     */
    @Override
    public ContextInstanceHandle getIfPresent(String id) {
        switch(id) {
            case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                return handle1;
            case "3h0RwO30CHo6rN3NOshtPVy3WRw":
                return handle7;
            case "gPsKPim82hP3ok2h9lUuRtQfVuc":
                return handle0;
            case "yRfZRVWjf5yeVWAdwxUChTx6GDs":
                return handle4;
            case "A6fHuPeRkLbXB4OU092ym5_m7QQ":
                return handle5;
            case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                return handle3;
            case "5-_K_D2GGPxdNZ69Rhx-CKLdpO0":
                return handle6;
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return handle2;
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return handle8;
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Clears the slot and returns what it held, or null if it was already empty; the handle is
     * only handed back here, not destroyed.
     */
    @Override
    public ContextInstanceHandle remove(String id) {
        switch(id) {
            case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                return takeHandle1();
            case "3h0RwO30CHo6rN3NOshtPVy3WRw":
                return takeHandle7();
            case "gPsKPim82hP3ok2h9lUuRtQfVuc":
                return takeHandle0();
            case "yRfZRVWjf5yeVWAdwxUChTx6GDs":
                return takeHandle4();
            case "A6fHuPeRkLbXB4OU092ym5_m7QQ":
                return takeHandle5();
            case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                return takeHandle3();
            case "5-_K_D2GGPxdNZ69Rhx-CKLdpO0":
                return takeHandle6();
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return takeHandle2();
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return takeHandle8();
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Double-checked creation for slot 0. Example: threads A and B both read null; A takes the
     * lock, runs the supplier once and stores the result; B then gets the lock, rereads the now
     * non-null field, unlocks in the else branch and returns A's handle, so the supplier ran once.
     */
    private ContextInstanceHandle computeHandle0(Supplier constructor) {
        // Fast path: once the slot is filled, callers return without touching or allocating the
        // lock.
        ContextInstanceHandle handle = this.handle0;
        if (handle == null) {
            Lock lock = lazyLock0();
            lock.lock();
            // Reread under the lock, since another thread may have filled the slot between the
            // first read and lock acquisition.
            handle = this.handle0;
            if (handle == null) {
                try {
                    // If the supplier throws, the finally still releases the lock and the field
                    // stays null, so the next call tries again; a null result likewise leaves the
                    // slot empty and the supplier runs again next time.
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    // Stored before unlocking, so whichever thread gets the lock next sees the
                    // handle on its reread.
                    this.handle0 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                // Each branch unlocks on its own, so a change to either path must keep exactly one
                // unlock for the lock call above.
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * Same double-checked creation as computeHandle0, for handle1 and lazyLock1.
     */
    private ContextInstanceHandle computeHandle1(Supplier constructor) {
        ContextInstanceHandle handle = this.handle1;
        if (handle == null) {
            Lock lock = lazyLock1();
            lock.lock();
            handle = this.handle1;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle1 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * Same pattern as computeHandle0, for handle2 and lazyLock2.
     */
    private ContextInstanceHandle computeHandle2(Supplier constructor) {
        ContextInstanceHandle handle = this.handle2;
        if (handle == null) {
            Lock lock = lazyLock2();
            lock.lock();
            handle = this.handle2;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle2 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    private ContextInstanceHandle computeHandle3(Supplier constructor) {
        ContextInstanceHandle handle = this.handle3;
        if (handle == null) {
            Lock lock = lazyLock3();
            lock.lock();
            handle = this.handle3;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle3 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    private ContextInstanceHandle computeHandle4(Supplier constructor) {
        ContextInstanceHandle handle = this.handle4;
        if (handle == null) {
            Lock lock = lazyLock4();
            lock.lock();
            handle = this.handle4;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle4 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    private ContextInstanceHandle computeHandle5(Supplier constructor) {
        ContextInstanceHandle handle = this.handle5;
        if (handle == null) {
            Lock lock = lazyLock5();
            lock.lock();
            handle = this.handle5;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle5 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    private ContextInstanceHandle computeHandle6(Supplier constructor) {
        ContextInstanceHandle handle = this.handle6;
        if (handle == null) {
            Lock lock = lazyLock6();
            lock.lock();
            handle = this.handle6;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle6 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * Same pattern as computeHandle0, for handle7 and lazyLock7.
     */
    private ContextInstanceHandle computeHandle7(Supplier constructor) {
        ContextInstanceHandle handle = this.handle7;
        if (handle == null) {
            Lock lock = lazyLock7();
            lock.lock();
            handle = this.handle7;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle7 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * Same pattern as computeHandle0, for handle8 and lazyLock8.
     */
    private ContextInstanceHandle computeHandle8(Supplier constructor) {
        ContextInstanceHandle handle = this.handle8;
        if (handle == null) {
            Lock lock = lazyLock8();
            lock.lock();
            handle = this.handle8;
            if (handle == null) {
                try {
                    ContextInstanceHandle newHandle = (ContextInstanceHandle) constructor.get();
                    this.handle8 = newHandle;
                    handle = newHandle;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * Removes slot 0's handle under its lock. An empty slot returns null at once without
     * allocating a lock; this fast path also does not wait for a creation in progress, so a remove
     * that overlaps computeHandle0 may return null and leave the new handle in place.
     */
    private ContextInstanceHandle takeHandle0() {
        ContextInstanceHandle handle = this.handle0;
        if (handle != null) {
            Lock lock = lazyLock0();
            lock.lock();
            // Reread under the lock: if two threads remove at once, the first gets the handle and
            // the second rereads null, so only one caller receives it.
            handle = this.handle0;
            // Cleared under the same lock computeHandle0 uses, so the slot cannot change between
            // creation's reread and its store.
            this.handle0 = null;
            lock.unlock();
        }
        return handle;
    }

    /**
     * Same as takeHandle0, for handle1 and lazyLock1.
     */
    private ContextInstanceHandle takeHandle1() {
        ContextInstanceHandle handle = this.handle1;
        if (handle != null) {
            Lock lock = lazyLock1();
            lock.lock();
            handle = this.handle1;
            this.handle1 = null;
            lock.unlock();
        }
        return handle;
    }

    private ContextInstanceHandle takeHandle2() {
        ContextInstanceHandle handle = this.handle2;
        if (handle != null) {
            Lock lock = lazyLock2();
            lock.lock();
            handle = this.handle2;
            this.handle2 = null;
            lock.unlock();
        }
        return handle;
    }

    private ContextInstanceHandle takeHandle3() {
        ContextInstanceHandle handle = this.handle3;
        if (handle != null) {
            Lock lock = lazyLock3();
            lock.lock();
            handle = this.handle3;
            this.handle3 = null;
            lock.unlock();
        }
        return handle;
    }

    private ContextInstanceHandle takeHandle4() {
        ContextInstanceHandle handle = this.handle4;
        if (handle != null) {
            Lock lock = lazyLock4();
            lock.lock();
            handle = this.handle4;
            this.handle4 = null;
            lock.unlock();
        }
        return handle;
    }

    private ContextInstanceHandle takeHandle5() {
        ContextInstanceHandle handle = this.handle5;
        if (handle != null) {
            Lock lock = lazyLock5();
            lock.lock();
            handle = this.handle5;
            this.handle5 = null;
            lock.unlock();
        }
        return handle;
    }

    private ContextInstanceHandle takeHandle6() {
        ContextInstanceHandle handle = this.handle6;
        if (handle != null) {
            Lock lock = lazyLock6();
            lock.lock();
            handle = this.handle6;
            this.handle6 = null;
            lock.unlock();
        }
        return handle;
    }

    private ContextInstanceHandle takeHandle7() {
        ContextInstanceHandle handle = this.handle7;
        if (handle != null) {
            Lock lock = lazyLock7();
            lock.lock();
            handle = this.handle7;
            this.handle7 = null;
            lock.unlock();
        }
        return handle;
    }

    /**
     * Same as takeHandle0, for handle8 and lazyLock8.
     */
    private ContextInstanceHandle takeHandle8() {
        ContextInstanceHandle handle = this.handle8;
        if (handle != null) {
            Lock lock = lazyLock8();
            lock.lock();
            handle = this.handle8;
            this.handle8 = null;
            lock.unlock();
        }
        return handle;
    }

    /**
     * Returns slot 0's one shared lock, creating it on first call. If two threads race, both build
     * a ReentrantLock but only one compare-and-set from null succeeds; the loser drops its own
     * lock and rereads the field, which is non-null because nothing here resets it. All threads
     * therefore lock the same object.
     */
    private Lock lazyLock0() {
        Lock l = this.lock0;
        if (l == null) {
            // A ReentrantLock, so a supplier running under this lock that calls back into
            // computeIfAbsent or remove for the same id re-acquires it instead of blocking on
            // itself.
            l = new ReentrantLock();
            if (!LOCK_0_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock0;
            }
        }
        return l;
    }

    /**
     * Same as lazyLock0, for lock1 through LOCK_1_UPDATER.
     */
    private Lock lazyLock1() {
        Lock l = this.lock1;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_1_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock1;
            }
        }
        return l;
    }

    private Lock lazyLock2() {
        Lock l = this.lock2;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_2_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock2;
            }
        }
        return l;
    }

    private Lock lazyLock3() {
        Lock l = this.lock3;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_3_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock3;
            }
        }
        return l;
    }

    private Lock lazyLock4() {
        Lock l = this.lock4;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_4_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock4;
            }
        }
        return l;
    }

    private Lock lazyLock5() {
        Lock l = this.lock5;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_5_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock5;
            }
        }
        return l;
    }

    private Lock lazyLock6() {
        Lock l = this.lock6;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_6_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock6;
            }
        }
        return l;
    }

    private Lock lazyLock7() {
        Lock l = this.lock7;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_7_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock7;
            }
        }
        return l;
    }

    /**
     * Same as lazyLock0, for lock8 through LOCK_8_UPDATER.
     */
    private Lock lazyLock8() {
        Lock l = this.lock8;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK_8_UPDATER.compareAndSet(this, null, l)) {
                l = this.lock8;
            }
        }
        return l;
    }

    static {
        // newUpdater finds the field by its name string, so renaming a lock field, changing its
        // type or dropping volatile makes class initialization fail; each string must name the
        // lock with the same number as its updater.
        LOCK_0_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock0");
        LOCK_1_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock1");
        LOCK_2_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock2");
        LOCK_3_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock3");
        LOCK_4_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock4");
        LOCK_5_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock5");
        LOCK_6_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock6");
        LOCK_7_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock7");
        LOCK_8_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock8");
    }

    /**
     * Builds a new HashSet of the non-null handles on each call; with all slots empty it returns
     * an empty set, not null. No lock is taken.
     */
    @Override
    public Set getAllPresent() {
        // Each field is read once into a local so the null check and the add see the same value;
        // since the fields are read one after another, a handle created or removed while this runs
        // may or may not be included.
        ContextInstanceHandle handle1 = this.handle1;
        ContextInstanceHandle handle7 = this.handle7;
        ContextInstanceHandle handle0 = this.handle0;
        ContextInstanceHandle handle4 = this.handle4;
        ContextInstanceHandle handle5 = this.handle5;
        ContextInstanceHandle handle3 = this.handle3;
        ContextInstanceHandle handle6 = this.handle6;
        ContextInstanceHandle handle2 = this.handle2;
        ContextInstanceHandle handle8 = this.handle8;
        // A HashSet keeps no slot order and, if one handle object sat in two slots, would hold it
        // once.
        Set result = new HashSet();
        if (handle1 != null) {
            result.add(handle1);
        }
        if (handle7 != null) {
            result.add(handle7);
        }
        if (handle0 != null) {
            result.add(handle0);
        }
        if (handle4 != null) {
            result.add(handle4);
        }
        if (handle5 != null) {
            result.add(handle5);
        }
        if (handle3 != null) {
            result.add(handle3);
        }
        if (handle6 != null) {
            result.add(handle6);
        }
        if (handle2 != null) {
            result.add(handle2);
        }
        if (handle8 != null) {
            result.add(handle8);
        }
        return result;
    }

    /**
     * Empties every slot, then passes each removed handle to the consumer in slot order 0 to 8;
     * with a null consumer it only clears.
     */
    @Override
    public void removeEach(Consumer consumer) {
        // All nine takes finish before any consumer call, so every slot has already been cleared
        // when the consumer runs. An exception from the consumer skips the later handles, whose
        // slots are already empty.
        ContextInstanceHandle handle0 = takeHandle0();
        ContextInstanceHandle handle1 = takeHandle1();
        ContextInstanceHandle handle2 = takeHandle2();
        ContextInstanceHandle handle3 = takeHandle3();
        ContextInstanceHandle handle4 = takeHandle4();
        ContextInstanceHandle handle5 = takeHandle5();
        ContextInstanceHandle handle6 = takeHandle6();
        ContextInstanceHandle handle7 = takeHandle7();
        ContextInstanceHandle handle8 = takeHandle8();
        // The null check covers only the callbacks; the slots were cleared above either way.
        if (consumer != null) {
            if (handle0 != null) {
                consumer.accept(handle0);
            }
            if (handle1 != null) {
                consumer.accept(handle1);
            }
            if (handle2 != null) {
                consumer.accept(handle2);
            }
            if (handle3 != null) {
                consumer.accept(handle3);
            }
            if (handle4 != null) {
                consumer.accept(handle4);
            }
            if (handle5 != null) {
                consumer.accept(handle5);
            }
            if (handle6 != null) {
                consumer.accept(handle6);
            }
            if (handle7 != null) {
                consumer.accept(handle7);
            }
            if (handle8 != null) {
                consumer.accept(handle8);
            }
        }
    }
}
