/*
 * Empty class with no members, passed to the payment status checker.
 */
package com.pelritec.sdk.utils.report;

final class ReportNoOpSink {
}
