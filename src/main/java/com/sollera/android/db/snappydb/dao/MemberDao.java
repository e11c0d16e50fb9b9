/*
 * Declares no members and does not extend BaseDao, so it has no store access.
 */
package com.sollera.android.db.snappydb.dao;

public class MemberDao {

}
