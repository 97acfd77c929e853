/*
 * Computes FIFO profit or loss for products whose idproduk matches a LIKE pattern over a date
 * range. All the work happens in the constructor, which runs a fixed sequence of queries through
 * KoneksiDB and stores the results in fields for the getters. Stock left at the end date is
 * charged to the newest purchase rows. The period's sales are then costed against the purchase
 * rows older than that stock.
 */
import java.sql.ResultSet;

public class RugiLabaClass_FIFO {
    KoneksiDB koneksisub = new KoneksiDB();
    Double LabaRugi = 0.0;
    String IDProdukBeli = "";
    Double TotalPenjualan = 0.0;
    Double TotalPembelian = 0.0;
    
    /**
     * Creates a new instance of RugiLabaClass_FIFO
     */
    public RugiLabaClass_FIFO( String idprodukBeli,String tglSQLawal,String tglSQLakhir) {

        IDProdukBeli=idprodukBeli;
        // laporan laba rugi dengan menggunakan metode FIFO
        try {
           // langkah pertama : hitung jumlah pembelian
            String st = "SELECT sum(jumlah) FROM pembelianproduk WHERE tanggal<=? AND idproduk like ?";           
            // Both sums filter only on the end date, so every purchase and sale up to it counts.
            // getDouble returns 0 when SUM is NULL because no row matched.
            ResultSet rsbeli = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
            Double totalbeli;
            if (rsbeli.next())
                totalbeli = rsbeli.getDouble(1);
            else
                totalbeli = 0.0;

           // langkah kedua : hitung jumlah penjualan
            st = "SELECT sum(jumlah) FROM penjualanproduk WHERE tanggal<=? AND idproduk like ?";           
            ResultSet rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
            Double totaljual;
            if (rsjual.next())
                totaljual = rsjual.getDouble(1);
            else
                totaljual = 0.0;

            st = "SELECT sum(jumlah) FROM penjualansales WHERE tanggal<=? AND idproduk like ?";           
            rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
            Double totaljualsales;
            if (rsjual.next())
                totaljualsales = rsjual.getDouble(1);
            else
                totaljualsales = 0.0;


           // langkah ketiga : rekap belum terjual s/d periode akhir
           Double belumterjual = totalbeli - totaljual -totaljualsales;

           // langkah ke emp at : rekap penjualan satu periode (pisahin yang sales dan yang biasa)
           
            st = "SELECT sum(jumlah),sum((jumlah*hargasatuan-diskonsatuan)*(100-(diskonglobal*100)/(grandtotal+diskonglobal))/100) FROM penjualanproduk WHERE tanggal>=? AND tanggal<=? AND idproduk like ?";
            // Each line's net value is jumlah*hargasatuan minus its unit discount, scaled by the
            // share diskonglobal takes of grandtotal+diskonglobal. For example, jumlah 2,
            // hargasatuan 50, diskonsatuan 0, diskonglobal 10 and grandtotal 90 give
            // 100*(100-10)/100 = 90.
            rsjual = koneksisub.query(st, tglSQLawal, tglSQLakhir, IDProdukBeli);
            Double terjual1range;
            Double totalhargajual1range;
            if (rsjual.next())
            {
               terjual1range = rsjual.getDouble(1);
               totalhargajual1range = rsjual.getDouble(2);
            }
            else
            {
               terjual1range = 0.0;
               totalhargajual1range = 0.0;
            }

            // Same formula for penjualansales lines, with diskonsales as the per-line discount.
            st = "SELECT sum(jumlah),sum((jumlah*hargasatuan-diskonsales)*(100-(diskonglobal*100)/(grandtotal+diskonglobal))/100) FROM penjualansales WHERE tanggal>=? AND tanggal<=? AND idproduk like ?";
            rsjual = koneksisub.query(st, tglSQLawal, tglSQLakhir, IDProdukBeli);
            Double terjualSales1range;
            Double totalhargajualSales1range;
            if (rsjual.next())
            {
               terjualSales1range = rsjual.getDouble(1);
               totalhargajualSales1range =  rsjual.getDouble(2);
            }
            else
            {
               terjualSales1range = 0.0;
               totalhargajualSales1range = 0.0;
            }

           // langkah ke lima : jumlahkan belum terjual dengan total jual 1 range
            Double terupdate = belumterjual + terjual1range + terjualSales1range;

           // langkah ke enam : cari harga pembelian dengan metode FIFO
            st = "SELECT jumlah,((jumlah*hargasatuan-diskonsatuan)*(100-(diskonglobal*100)/(grandtotal+diskonglobal))/100)/jumlah FROM pembelianproduk WHERE tanggal<=? AND idproduk like ? ORDER BY tanggal DESC, idx DESC";
            // Purchase rows come newest first, ordered by tanggal and then idx, each with its net
            // unit cost. Both loops below walk this one ResultSet, so the second loop resumes
            // after the row where the first stopped.
            rsjual = koneksisub.query(st, tglSQLakhir, IDProdukBeli);
            Double tmpbelum=belumterjual;
            Boolean sisaketemu = false;
            Double sisabelum = 0.0;
            Double jumlahtmp;
            Double harga = 0.0;

            // Ending stock is matched to the newest lots. When it runs out inside a row, sisabelum
            // is the part of that row already sold, and harga keeps that row's unit cost. Example:
            // stock 5 and a newest row of 20 at 6 give tmpbelum -15, so sisabelum is 15.
            while (!sisaketemu && rsjual.next())
            {
              jumlahtmp=rsjual.getDouble(1);
              harga =  rsjual.getDouble(2);
              tmpbelum=tmpbelum-jumlahtmp;
              if (tmpbelum<=0)
              {
                sisabelum=-tmpbelum;
                sisaketemu=true;
              }
            }

            // Period sales are taken from sisabelum first. A result of 0 or less means the
            // boundary row covers all of them.
            Double tmpterjual = terjual1range + terjualSales1range;
            tmpterjual = tmpterjual - sisabelum;
            sisaketemu = false;

            Double totalhrgpembelian;
            if (tmpterjual<=0)
            {
                // tmpterjual + sisabelum is the period's sold quantity, all costed at the boundary
                // price: 15 sold at 6 gives 90.
                totalhrgpembelian = (tmpterjual + sisabelum) * harga; // ini higa opening balance
                sisaketemu=true;
            }
            else
            {
                totalhrgpembelian = sisabelum *harga;
            }

            

            // Remaining period sales are charged to older rows in turn, and the row where they run
            // out contributes only tmpterjual+jumlahtmp units. With 18 sold, 3 remain; a next row
            // of 10 at 5 adds 15, for a total of 105.
            while (!sisaketemu && rsjual.next())
            {
                jumlahtmp=rsjual.getDouble(1);
                harga =  rsjual.getDouble(2);
                tmpterjual=tmpterjual-jumlahtmp;
                if (tmpterjual<=0)
                {
                       sisabelum=tmpterjual+jumlahtmp;
                       totalhrgpembelian=totalhrgpembelian+(sisabelum*harga);
                       sisaketemu=true;
                }
                else
                      totalhrgpembelian=totalhrgpembelian+(jumlahtmp*harga);
            }

            TotalPembelian = totalhrgpembelian;
            TotalPenjualan = totalhargajual1range + totalhargajualSales1range;
            LabaRugi = TotalPenjualan - TotalPembelian;
            koneksisub.getConection().close(); // menutup juga statement dan result set koneksisub.query()

           } 
        catch (Exception e) 
           {
            // The constructor fails with the wrapped exception, so no instance reaches the caller.
            LabaRugi = 0.0;
            throw new RuntimeException(e);
           }             
    }

    /**
     * Getters return the values fixed by the constructor.
     */
    double getLabaRugi() {
        return LabaRugi;
    }

     double getTotalPenjualan() {
        return TotalPenjualan;
    }

      double getTotalPembelian() {
        return TotalPembelian;
    }    
}
