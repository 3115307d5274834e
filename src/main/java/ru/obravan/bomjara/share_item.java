/*
 * Holds the three texts that ListAdapterShare puts in one exchange row, in column order.
 */
package ru.obravan.bomjara;

/**
 * One row of the exchange list: the share price, its change, and what was bought or sold then.
 */
public class share_item {
	public String header;
	public String subHeader;
	public String subBuySale;

	public share_item(String header, String subHeader, String subBuySale) {
		this.header = header;
		this.subHeader = subHeader;
		this.subBuySale = subBuySale;
	}
}
