// Stand-in for the adscope common library's HTTP methods.
package xyz.adscope.common.v2.conn.http;

public enum RequestMethod {
    POST
}
