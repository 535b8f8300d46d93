// Stand-in for Realm's RealmObject: the base of classes kept by the in-memory Realm; not the real library.
package io.realm;

/**
 * Empty here, unlike Realm's RealmObject.
 */
public abstract class RealmObject {
}
