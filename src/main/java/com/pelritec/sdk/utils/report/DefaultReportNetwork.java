/*
 * Empty ReportNetwork implementation given to the payment status checker.
 */
package com.pelritec.sdk.utils.report;

final class DefaultReportNetwork implements ReportNetwork {
}
