// Stand-in for the adscope common library's base of database row models.
package xyz.adscope.common.v2.persistent.db;

/**
 * Base of the rows whose fields are mapped to columns with DataBaseNode.
 */
public abstract class IBaseDatabaseModel {
}
