package com.norlatra.Wrappers.DBWrappers;

/**
 * One database column. toString() gives the column name, so fields can be concatenated into SQL.
 */
public class Field {

	private final String m_ColumnName;

	public Field(String columnName) {
		m_ColumnName = columnName;
	}

	public String getColumnName() {
		return m_ColumnName;
	}

	@Override
	public String toString() {
		return m_ColumnName;
	}
}
