// Stand-in for the adscope common library's deep-copy contract.
package xyz.adscope.common.v2.model;

public interface IDeepCopyModel {
    Object deepCopy();
}
