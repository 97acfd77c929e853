/*
 * Computes, in the constructor, profit or loss over a date range for products matching a LIKE
 * pattern, plus unsold units and their value, through its own KoneksiDB connection. Unsold units
 * up to the end date are purchases minus store sales, with sub-products weighted by denom, minus
 * salesperson sales. Range revenue spreads each invoice's global discount over its lines. Cost of
 * goods sold uses an average purchase price when tipe is 2; otherwise purchase rows are walked by
 * date, ascending for tipe 1 and descending otherwise. The getters only return stored figures.
 */
import java.sql.ResultSet;

public class RugiLabaClass {

	/**
	 * Created with the object, so missing settings or an unreachable server end the process before
	 * the constructor body runs.
	 */
	KoneksiDB koneksisub = new KoneksiDB();
	Double LabaRugi = 0.0;
	String IDProdukBeli = "";
	Double TotalPenjualan = 0.0;
	Double TotalPembelian = 0.0;
	Double TotalStokAmount = 0.0;
	double totalunitjual = 0.0;
	double stokbelumterjual = 0.0;
	int TIPE = 0;

	public RugiLabaClass(String idprodukBeli, String tglSQLawal, String tglSQLakhir, int tipe) {
		TIPE = tipe;
		this.IDProdukBeli = idprodukBeli;

		double tmpjumkalisatmindisk = 0;
		double sumdiskglobal = 0;
		double sumgrandtot = 0;
		double totalhargabelistok = 0;

		try {

			String st = "SELECT sum(jumlahu) FROM pembelianproduk WHERE tanggal<=? AND idproduk like ?";
			// An aggregate without GROUP BY returns one row, and getDouble gives 0 for the NULL
			// sum of no matching rows.
			ResultSet rsbeli = koneksisub.query(st, tglSQLakhir, IDProdukBeli);

			Double totalbeli;

			if (rsbeli.next())
				totalbeli = rsbeli.getDouble(1);
			else
				totalbeli = 0.0;

			st = "SELECT sum(jumlahu) FROM penjualanproduk WHERE tanggal<=? AND idproduk like ?";
			ResultSet rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
			Double totaljual;

			if (rsjual.next())
				totaljual = rsjual.getDouble(1);
			else
				totaljual = 0.0;

			// Sub-product sales match on their parent idutama and count in parent units: 3 packs
			// with denom 12 add 36.
			st = "SELECT sum(jumlahu*j.denom) FROM penjualanproduk j INNER JOIN produk p ON j.idproduk=p.idproduk WHERE tanggal<=? AND idutama like ? AND tipe='SUBPRODUK'";
			rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);

			if (rsjual.next())
				totaljual += rsjual.getDouble(1);

			// akumulasi sales-----------
			st = "SELECT sum(jumlah) FROM penjualansales WHERE tanggal<=? AND idproduk like ?";
			rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
			Double totaljualsales;

			if (rsjual.next())
				totaljualsales = rsjual.getDouble(1);
			else
				totaljualsales = 0.0;
			// ---------------------------------------------------

			Double belumterjual = totalbeli - totaljual - totaljualsales;
			// sales udah di sub jadi jgn dimasukin--------------------
			stokbelumterjual = belumterjual;

			// penjualan dalam range----------------------------------------------------------------------------------
			tmpjumkalisatmindisk = 0;
			sumdiskglobal = 0;
			sumgrandtot = 0;
			Double totalhargajual1range = 0.0;
			// With line totals 1000, diskonglobal 50 and grandtotal 950, the discount share is
			// 50*100/1000 = 5 percent, so revenue is 1000*95/100 = 950; a zero denominator leaves
			// revenue 0.
			st = "SELECT sum(jumlahu),sum(jumlahu*hargasatuanu-diskonsatuan),sum(diskonglobal),sum(grandtotal) FROM penjualanproduk WHERE tanggal>=? AND tanggal<=? AND idproduk like ?";
			rsjual = koneksisub.query(st, tglSQLawal, tglSQLakhir, IDProdukBeli);
			Double terjual1range;

			if (rsjual.next()) {
				terjual1range = rsjual.getDouble(1);
				tmpjumkalisatmindisk = rsjual.getDouble(2);
				sumdiskglobal = rsjual.getDouble(3);
				sumgrandtot = rsjual.getDouble(4);

				if ((sumdiskglobal + sumgrandtot) != 0)
					totalhargajual1range = tmpjumkalisatmindisk * (100 - sumdiskglobal * 100 / (sumgrandtot + sumdiskglobal)) / 100;
			} else {
				terjual1range = 0.0;
				totalhargajual1range = 0.0;
			}

			// sub produk di range--------------------------
			st = "SELECT sum(jumlahu*j.denom),sum(jumlahu*hargasatuanu-diskonsatuan),sum(diskonglobal),sum(grandtotal) FROM penjualanproduk j inner join produk p ON j.idproduk=p.idproduk WHERE tanggal>=? AND tanggal<=? AND idutama like ? AND tipe='SUBPRODUK'";
			rsjual = koneksisub.query(st, tglSQLawal, tglSQLakhir, IDProdukBeli);

			if (rsjual.next()) {
				terjual1range += rsjual.getDouble(1);

				// The working sums are overwritten and the sub-product revenue is added to the
				// store revenue.
				tmpjumkalisatmindisk = rsjual.getDouble(2);
				sumdiskglobal = rsjual.getDouble(3);
				sumgrandtot = rsjual.getDouble(4);
				if ((sumdiskglobal + sumgrandtot) != 0)
					totalhargajual1range += tmpjumkalisatmindisk * (100 - (sumdiskglobal * 100) / (sumgrandtot + sumdiskglobal)) / 100;
			}

			// -----------------------------------------------------------------------------------------------

			tmpjumkalisatmindisk = 0;
			sumdiskglobal = 0;
			sumgrandtot = 0;
			Double totalhargajualSales1range = 0.0;

			// sales dlm range--------------------------------------------------------------------------------
			st = "SELECT sum(jumlah),sum(jumlah*hargasatuan-diskonsales),sum(diskonglobal),sum(grandtotal) FROM penjualansales WHERE tanggal>=? AND tanggal<=? AND idproduk like ?";
			rsjual = koneksisub.query(st, tglSQLawal, tglSQLakhir, IDProdukBeli);
			Double terjualSales1range;

			if (rsjual.next()) {
				terjualSales1range = rsjual.getDouble(1);
				tmpjumkalisatmindisk = rsjual.getDouble(2);
				sumdiskglobal = rsjual.getDouble(3);
				sumgrandtot = rsjual.getDouble(4);

				if ((sumgrandtot + sumdiskglobal) != 0)
					totalhargajualSales1range = tmpjumkalisatmindisk * (100 - (sumdiskglobal * 100) / (sumgrandtot + sumdiskglobal)) / 100;
			} else {
				terjualSales1range = 0.0;
				totalhargajualSales1range = 0.0;
			}

			// --------------------------------------------------------------------------------------------------

			totalunitjual = terjual1range + terjualSales1range;

			// One unit price, discounted purchase total over units bought, values both unsold
			// stock and units sold in range; with no units bought it stays 0.
			if (tipe == 2) {// rata-rata
				tmpjumkalisatmindisk = 0;
				sumdiskglobal = 0;
				sumgrandtot = 0;
				st = "SELECT sum(jumlahu),sum(jumlahu*hargasatuanu-diskonsatuan),sum(diskonglobal),sum(grandtotal) FROM pembelianproduk WHERE tanggal<=? AND idproduk like ?";
				rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
				double hargabelisat = 0;

				if (rsjual.next()) {
					tmpjumkalisatmindisk = rsjual.getDouble(2);
					sumdiskglobal = rsjual.getDouble(3);
					sumgrandtot = rsjual.getDouble(4);

					double totbeli = 0;
					if ((sumdiskglobal + sumgrandtot) != 0)
						totbeli = tmpjumkalisatmindisk * (100 - (sumdiskglobal * 100) / (sumgrandtot + sumdiskglobal)) / 100;
					if (rsjual.getDouble(1) != 0)
						hargabelisat = totbeli / rsjual.getDouble(1);

				}

				TotalStokAmount = hargabelisat * stokbelumterjual;
				TotalPembelian = (terjual1range + terjualSales1range) * hargabelisat;

			}

			else {
				// urutan pembelian: ASC untuk tipe 1, selain itu DESC
				String tback = "DESC";
				if (tipe == 1)
					tback = "ASC";

				// Each row yields quantity and per-unit cost after its share of the global
				// discount; idx fixes the order of rows with the same date.
				st = "SELECT jumlahu,((jumlahu*hargasatuanu-diskonsatuan)*(100-(diskonglobal*100)/(grandtotal+diskonglobal))/100)/jumlahu FROM pembelianproduk WHERE tanggal<=? AND idproduk like ? ORDER BY tanggal "
						+ tback + ", idx " + tback;
				rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
				Double tmpbelum = belumterjual;

				totalhargabelistok = 0;
				Boolean sisaketemu = false;
				Double sisabelum = (double) 0;
				Double jumlahtmp = (double) 0;
				Double harga = 0.0;

				// Rows covering the unsold units count toward stock value; the row crossing zero
				// stops the pass, with sisabelum its units beyond the unsold count.
				while ((!sisaketemu) && rsjual.next()) {
					jumlahtmp = rsjual.getDouble(1);
					harga = rsjual.getDouble(2);

					tmpbelum -= jumlahtmp;

					if (tmpbelum <= 0) {
						sisabelum = -tmpbelum;
						sisaketemu = true;

					}

					else
						totalhargabelistok += jumlahtmp * harga;
				}

				Double tmpterjual = terjual1range + terjualSales1range;
				tmpterjual -= sisabelum;

				sisaketemu = false;
				Double totalhrgpembelian;

				// Example: unsold 5, sold 4, rows 3 at 10, 4 at 12, 6 at 15; the first pass stops
				// at the second row with sisabelum 2, so cost is 2*12 = 24 and stock is 30 + 2*12
				// = 54.
				if (tmpterjual <= 0) {
					totalhrgpembelian = (tmpterjual + sisabelum) * harga;
					sisaketemu = true;
					totalhargabelistok += (jumlahtmp - sisabelum) * harga;
				}

				else {
					totalhargabelistok += (jumlahtmp - sisabelum) * harga;
					totalhrgpembelian = sisabelum * harga;
				}

				// Continuing the example, the third row gives 2 units to cost, making 54, and its
				// other 4 units add 60 to stock, making 114.
				while ((!sisaketemu) && rsjual.next()) {
					jumlahtmp = rsjual.getDouble(1);
					harga = rsjual.getDouble(2);

					tmpterjual -= jumlahtmp;

					if (tmpterjual <= 0) {
						sisabelum = tmpterjual + jumlahtmp;
						totalhrgpembelian = totalhrgpembelian + sisabelum * harga;
						sisaketemu = true;

						totalhargabelistok += (jumlahtmp - sisabelum) * harga;
					}

					else
						totalhrgpembelian += jumlahtmp * harga;
				}

				// Leftover rows count fully toward stock; with no purchase rows, harga and the
				// quantities stay 0, so both totals are 0.
				while (rsjual.next()) {
					jumlahtmp = rsjual.getDouble(1);
					harga = rsjual.getDouble(2);

					totalhargabelistok += jumlahtmp * harga;
				}

				TotalPembelian = totalhrgpembelian;
				TotalStokAmount = totalhargabelistok;
			}
			// -----------------------------------------------------------------------------------------------------------------------------------------------------
			TotalPenjualan = (totalhargajual1range + totalhargajualSales1range);
			LabaRugi = TotalPenjualan - TotalPembelian;
			koneksisub.getConection().close(); // menutup juga statement dan result set koneksisub.query()
		} catch (Exception e) {
			// The exception is rethrown, so the constructor fails and the caller gets no object.
			LabaRugi = (double) 0;
			throw new RuntimeException(e);
		}
	}

	public double getLabaRugi() {
		return LabaRugi;
	}

	public double getStokBelumTerjual() {
		return stokbelumterjual;
	}

	public double getStokAmount() {
		return TotalStokAmount;
	}

	public double getTotalPenjualan() {
		return TotalPenjualan;
	}

	public double getTotalUnitJual() {
		return totalunitjual;
	}

	public double getTotalPembelian() {
		return TotalPembelian;
	}

}
