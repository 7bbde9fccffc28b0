/*
 * Lets model code name the comparison's AttributeGroup without importing comparisonitems.
 */
package model

typealias AttributeGroup = comparisonitems.AttributeGroup
