/*
 * Declares PayResult as a class with no properties or methods.
 */
package com.gartevia.frame.pojo.result

class PayResult
