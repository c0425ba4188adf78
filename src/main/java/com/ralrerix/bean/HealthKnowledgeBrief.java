package com.ralrerix.bean;

/**
 * One row of a knowledge list: the same fields as a news row.
 */
public class HealthKnowledgeBrief extends HealthNewsBrief {
}
